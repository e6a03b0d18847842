/*
 * Supplies VideoGroundPageFragment with its presenter, built from a remote repository that the
 * same VideoGroundPageModule provides. Callers go builder(), then videoGroundPageModule(...), then
 * build(). initialize then creates the repository provider, the presenter provider that depends on
 * it, and finally the members injector. Both providers are DoubleCheck-wrapped, so one repository
 * and one presenter exist per component and are reused across inject calls.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.VideoGroundPageModule;
import com.example.feng.mylovelookbaby.inject.module.VideoGroundPageModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.VideoGroundPageModule_ProvideVideoGroundPagePresenterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.videoground.VideoGroundPageContract;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoGroundPageFragment;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoGroundPageFragment_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVideoGroundPageComponent implements VideoGroundPageComponent {
  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<VideoGroundPageContract.Presenter> provideVideoGroundPagePresenterProvider;

  private MembersInjector<VideoGroundPageFragment> videoGroundPageFragmentMembersInjector;

  private DaggerVideoGroundPageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned first because the presenter factory below reads this field when it is created.
    this.provideRemoteRepositoryProvider =
        DoubleCheck.provider(
            VideoGroundPageModule_ProvideRemoteRepositoryFactory.create(
                builder.videoGroundPageModule));

    this.provideVideoGroundPagePresenterProvider =
        DoubleCheck.provider(
            VideoGroundPageModule_ProvideVideoGroundPagePresenterFactory.create(
                builder.videoGroundPageModule, provideRemoteRepositoryProvider));

    this.videoGroundPageFragmentMembersInjector =
        VideoGroundPageFragment_MembersInjector.create(provideVideoGroundPagePresenterProvider);
  }

  @Override
  public void inject(VideoGroundPageFragment videoGroundPageFragment) {
    // Hands the fragment to the injector, which sets its presenter from the cached provider;
    // injecting two fragments with one component gives both the same presenter.
    videoGroundPageFragmentMembersInjector.injectMembers(videoGroundPageFragment);
  }

  public static final class Builder {
    private VideoGroundPageModule videoGroundPageModule;

    private Builder() {}

    public VideoGroundPageComponent build() {
      // Guards against build() being called before the module setter, failing with an
      // IllegalStateException that names the module class.
      if (videoGroundPageModule == null) {
        throw new IllegalStateException(
            VideoGroundPageModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoGroundPageComponent(this);
    }

    /**
     * Rejects null immediately via Preconditions.checkNotNull and returns the builder so the call
     * can be chained into build().
     */
    public Builder videoGroundPageModule(VideoGroundPageModule videoGroundPageModule) {
      this.videoGroundPageModule = Preconditions.checkNotNull(videoGroundPageModule);
      return this;
    }
  }
}
