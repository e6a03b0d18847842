/*
 * Builds a VideoGroundPlayContract.Presenter from two dependencies. get() asks the remote
 * Provider, then the local one, and passes both to
 * VideoGroundPlayModule.provideVideoGroundPlayPresenter in that parameter order.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.videoground.videogroudplay.VideoGroundPlayContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoGroundPlayModule_ProvideVideoGroundPlayPresenterFactory
    implements Factory<VideoGroundPlayContract.Presenter> {
  private final VideoGroundPlayModule module;

  /**
   * Queried first in get(), so any work its get() does happens before the local repository is
   * obtained.
   */
  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public VideoGroundPlayModule_ProvideVideoGroundPlayPresenterFactory(
      VideoGroundPlayModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // These asserts run only with assertions enabled; otherwise a null Provider is stored and
    // fails at get().
    assert module != null;
    this.module = module;
    assert remoteRepositoryProvider != null;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public VideoGroundPlayContract.Presenter get() {
    // The argument order is remote then local, matching provideVideoGroundPlayPresenter. A null
    // presenter throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideVideoGroundPlayPresenter(
            remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoGroundPlayContract.Presenter> create(
      VideoGroundPlayModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new VideoGroundPlayModule_ProvideVideoGroundPlayPresenterFactory(
        module, remoteRepositoryProvider, localRepositoryProvider);
  }
}
