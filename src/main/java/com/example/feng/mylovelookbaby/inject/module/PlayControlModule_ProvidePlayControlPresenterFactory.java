/*
 * Creates the play-control presenter from a RemoteRepository and a LocalRepository and hands both
 * to PlayControlModule.providePlayControlPresenter. Each repository is drawn from its own provider
 * when get() runs. Because they come through providers rather than as fixed instances, the
 * behaviour of those providers decides whether the presenter shares repositories with other
 * objects.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayControlModule_ProvidePlayControlPresenterFactory implements Factory<PlayControlContract.Presenter> {
  private final PlayControlModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public PlayControlModule_ProvidePlayControlPresenterFactory(
      PlayControlModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // The module and both providers must be non-null, and these assertions check that only when
    // assertions are enabled.
    assert module != null;
    this.module = module;
    assert remoteRepositoryProvider != null;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public PlayControlContract.Presenter get() {
    // The remote repository is fetched before the local one. A null presenter from the module ends
    // in a NullPointerException.
    return Preconditions.checkNotNull(
        module.providePlayControlPresenter(
            remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayControlContract.Presenter> create(
      PlayControlModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new PlayControlModule_ProvidePlayControlPresenterFactory(
        module, remoteRepositoryProvider, localRepositoryProvider);
  }
}
