/*
 * Supplies VideoPlayActivity with a presenter built from a remote repository, both provided by one
 * VideoPlayModule. The builder must be given the module before build(). initialize then wires the
 * repository, then the presenter, then the activity's members injector. DoubleCheck wrapping means
 * inject calls on the same component share one presenter and one repository.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.VideoPlayModule;
import com.example.feng.mylovelookbaby.inject.module.VideoPlayModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.VideoPlayModule_ProvideVideoPlayPresenterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.videogroudplay.VideoPlayContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoPlayActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoPlayActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVideoPlayComponent implements VideoPlayComponent {
  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<VideoPlayContract.Presenter> provideVideoPlayPresenterProvider;

  private MembersInjector<VideoPlayActivity> videoPlayActivityMembersInjector;

  private DaggerVideoPlayComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideRemoteRepositoryProvider =
        DoubleCheck.provider(
            VideoPlayModule_ProvideRemoteRepositoryFactory.create(builder.videoPlayModule));

    // Depends on the provider assigned just above, so the two assignments cannot be swapped.
    this.provideVideoPlayPresenterProvider =
        DoubleCheck.provider(
            VideoPlayModule_ProvideVideoPlayPresenterFactory.create(
                builder.videoPlayModule, provideRemoteRepositoryProvider));

    this.videoPlayActivityMembersInjector =
        VideoPlayActivity_MembersInjector.create(provideVideoPlayPresenterProvider);
  }

  @Override
  public void inject(VideoPlayActivity videoPlayActivity) {
    // Delegates to the injector made in initialize, so inject is usable only on a component
    // returned by build(), the one path to the private constructor.
    videoPlayActivityMembersInjector.injectMembers(videoPlayActivity);
  }

  public static final class Builder {
    private VideoPlayModule videoPlayModule;

    private Builder() {}

    public VideoPlayComponent build() {
      // A missing module produces an IllegalStateException whose message is the module's canonical
      // class name followed by " must be set".
      if (videoPlayModule == null) {
        throw new IllegalStateException(VideoPlayModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoPlayComponent(this);
    }

    /**
     * Replaces any module set earlier, so the last non-null value wins; null throws
     * NullPointerException from Preconditions.checkNotNull.
     */
    public Builder videoPlayModule(VideoPlayModule videoPlayModule) {
      this.videoPlayModule = Preconditions.checkNotNull(videoPlayModule);
      return this;
    }
  }
}
