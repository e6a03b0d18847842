/*
 * Produces a VideoPlayContract.Presenter. get() fetches a RemoteRepository from the Provider and
 * hands it to VideoPlayModule.provideVideoPlayPresenter, which pairs it with the module's
 * BaseView.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.videogroudplay.VideoPlayContract;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayModule_ProvideVideoPlayPresenterFactory
    implements Factory<VideoPlayContract.Presenter> {
  private final VideoPlayModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  public VideoPlayModule_ProvideVideoPlayPresenterFactory(
      VideoPlayModule module, Provider<RemoteRepository> remoteRepositoryProvider) {
    // Checked only when assertions are enabled; a null otherwise fails later at get().
    assert module != null;
    this.module = module;
    assert remoteRepositoryProvider != null;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public VideoPlayContract.Presenter get() {
    // Each get() builds a new presenter, since the module method uses new. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideVideoPlayPresenter(remoteRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoPlayContract.Presenter> create(
      VideoPlayModule module, Provider<RemoteRepository> remoteRepositoryProvider) {
    return new VideoPlayModule_ProvideVideoPlayPresenterFactory(module, remoteRepositoryProvider);
  }
}
