/*
 * Wires VideoGroundPlayActivity's presenter from a VideoGroundPlayModule that also provides the
 * remote and local repositories the presenter is built on. The required call order is builder(),
 * then videoGroundPlayModule(...), then build(), and only then inject. initialize assigns the two
 * repository providers, then the presenter provider that reads both, then the activity's members
 * injector. Each provider is DoubleCheck-wrapped, so its object is created on first request and
 * then reused for the life of this component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.VideoGroundPlayModule;
import com.example.feng.mylovelookbaby.inject.module.VideoGroundPlayModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.VideoGroundPlayModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.VideoGroundPlayModule_ProvideVideoGroundPlayPresenterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.videoground.videogroudplay.VideoGroundPlayContract;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoGroundPlayActivity;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoGroundPlayActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVideoGroundPlayComponent implements VideoGroundPlayComponent {
  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<VideoGroundPlayContract.Presenter> provideVideoGroundPlayPresenterProvider;

  private MembersInjector<VideoGroundPlayActivity> videoGroundPlayActivityMembersInjector;

  private DaggerVideoGroundPlayComponent(Builder builder) {
    // The assert only runs when Java assertions are enabled; with them off, a null builder would
    // instead fail inside initialize when the builder's module field is read.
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
            VideoGroundPlayModule_ProvideRemoteRepositoryFactory.create(
                builder.videoGroundPlayModule));

    this.provideLocalRepositoryProvider =
        DoubleCheck.provider(
            VideoGroundPlayModule_ProvideLocalRepositoryFactory.create(
                builder.videoGroundPlayModule));

    // Both repository providers must already be set here, since the presenter factory receives the
    // provider objects held in those fields.
    this.provideVideoGroundPlayPresenterProvider =
        DoubleCheck.provider(
            VideoGroundPlayModule_ProvideVideoGroundPlayPresenterFactory.create(
                builder.videoGroundPlayModule,
                provideRemoteRepositoryProvider,
                provideLocalRepositoryProvider));

    this.videoGroundPlayActivityMembersInjector =
        VideoGroundPlayActivity_MembersInjector.create(provideVideoGroundPlayPresenterProvider);
  }

  @Override
  public void inject(VideoGroundPlayActivity videoGroundPlayActivity) {
    videoGroundPlayActivityMembersInjector.injectMembers(videoGroundPlayActivity);
  }

  public static final class Builder {
    private VideoGroundPlayModule videoGroundPlayModule;

    private Builder() {}

    public VideoGroundPlayComponent build() {
      // Failing here keeps a module-less component from being built, since every factory in
      // initialize takes the module as its source.
      if (videoGroundPlayModule == null) {
        throw new IllegalStateException(
            VideoGroundPlayModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoGroundPlayComponent(this);
    }

    public Builder videoGroundPlayModule(VideoGroundPlayModule videoGroundPlayModule) {
      this.videoGroundPlayModule = Preconditions.checkNotNull(videoGroundPlayModule);
      return this;
    }
  }
}
