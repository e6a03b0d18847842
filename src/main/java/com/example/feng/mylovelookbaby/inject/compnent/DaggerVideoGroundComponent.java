/*
 * Wires VideoGroundFragment's dependencies from one VideoGroundModule: a remote repository, a
 * presenter built on it, a list adapter, and a refresh manager that combines the presenter and the
 * adapter. The Builder must receive the module before build(). initialize then assigns the
 * providers in dependency order and hands the presenter, adapter and refresh manager providers to
 * the fragment's members injector. Each provider is wrapped with DoubleCheck, so the presenter and
 * adapter the fragment receives are the same instances the refresh manager was built with.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.VideoGroundModule;
import com.example.feng.mylovelookbaby.inject.module.VideoGroundModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.VideoGroundModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.VideoGroundModule_ProvideVideoGroundAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.VideoGroundModule_ProvideVideoGroundPresenterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.videoground.videoground.VideoGroundContract;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoGroundFragment;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoGroundFragment_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.VideoGroundAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVideoGroundComponent implements VideoGroundComponent {
  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<VideoGroundContract.Presenter> provideVideoGroundPresenterProvider;

  private Provider<VideoGroundAdapter> provideVideoGroundAdapterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  private MembersInjector<VideoGroundFragment> videoGroundFragmentMembersInjector;

  private DaggerVideoGroundComponent(Builder builder) {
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
            VideoGroundModule_ProvideRemoteRepositoryFactory.create(builder.videoGroundModule));

    this.provideVideoGroundPresenterProvider =
        DoubleCheck.provider(
            VideoGroundModule_ProvideVideoGroundPresenterFactory.create(
                builder.videoGroundModule, provideRemoteRepositoryProvider));

    this.provideVideoGroundAdapterProvider =
        DoubleCheck.provider(
            VideoGroundModule_ProvideVideoGroundAdapterFactory.create(builder.videoGroundModule));

    // Takes the already-wrapped presenter and adapter providers rather than new factories, so the
    // refresh manager and the fragment share one presenter and one adapter; this line therefore
    // has to stay after both of those assignments.
    this.provideFRefreshManagerProvider =
        DoubleCheck.provider(
            VideoGroundModule_ProvideFRefreshManagerFactory.create(
                builder.videoGroundModule,
                provideVideoGroundPresenterProvider,
                provideVideoGroundAdapterProvider));

    // The three providers go in the order the injector's create method takes them, and all three
    // are the cached ones assigned above.
    this.videoGroundFragmentMembersInjector =
        VideoGroundFragment_MembersInjector.create(
            provideVideoGroundPresenterProvider,
            provideVideoGroundAdapterProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(VideoGroundFragment videoGroundFragment) {
    videoGroundFragmentMembersInjector.injectMembers(videoGroundFragment);
  }

  public static final class Builder {
    private VideoGroundModule videoGroundModule;

    private Builder() {}

    public VideoGroundComponent build() {
      // A null module means videoGroundModule() was never called; the setter itself rejects null
      // through Preconditions.checkNotNull, so this check only catches the omitted call.
      if (videoGroundModule == null) {
        throw new IllegalStateException(
            VideoGroundModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoGroundComponent(this);
    }

    public Builder videoGroundModule(VideoGroundModule videoGroundModule) {
      this.videoGroundModule = Preconditions.checkNotNull(videoGroundModule);
      return this;
    }
  }
}
