/*
 * Creates a VideoGroundContract.Presenter. It fetches a RemoteRepository from its Provider and
 * passes it to VideoGroundModule.provideVideoGroundPresenter, which binds it to the module's view.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.videoground.videoground.VideoGroundContract;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoGroundModule_ProvideVideoGroundPresenterFactory
    implements Factory<VideoGroundContract.Presenter> {
  private final VideoGroundModule module;

  /**
   * Queried once per get(); the repository it returns becomes the new presenter's data source.
   */
  private final Provider<RemoteRepository> remoteRepositoryProvider;

  public VideoGroundModule_ProvideVideoGroundPresenterFactory(
      VideoGroundModule module, Provider<RemoteRepository> remoteRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert remoteRepositoryProvider != null;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public VideoGroundContract.Presenter get() {
    // Each call builds a fresh VideoGroundPresenter, since the module method uses new. A null from
    // the module would throw NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideVideoGroundPresenter(remoteRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoGroundContract.Presenter> create(
      VideoGroundModule module, Provider<RemoteRepository> remoteRepositoryProvider) {
    return new VideoGroundModule_ProvideVideoGroundPresenterFactory(
        module, remoteRepositoryProvider);
  }
}
