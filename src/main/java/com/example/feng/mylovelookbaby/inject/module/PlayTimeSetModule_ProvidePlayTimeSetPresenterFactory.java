/*
 * Creates the play-time-set presenter. get() pulls a RemoteRepository and a LocalRepository from
 * the stored providers and passes them to PlayTimeSetModule.providePlayTimeSetPresenter. That
 * method adds the module's view and returns a new PlayTimeSetPresenter. Nothing is resolved when
 * the factory is constructed; the providers are consulted only when a presenter is requested.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl.PlayTimeSetContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayTimeSetModule_ProvidePlayTimeSetPresenterFactory implements Factory<PlayTimeSetContract.Presenter> {
  private final PlayTimeSetModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public PlayTimeSetModule_ProvidePlayTimeSetPresenterFactory(
      PlayTimeSetModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // A null module or provider is caught here only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert remoteRepositoryProvider != null;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public PlayTimeSetContract.Presenter get() {
    // The remote repository comes first, then the local one. A null presenter leads to a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePlayTimeSetPresenter(
            remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayTimeSetContract.Presenter> create(
      PlayTimeSetModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new PlayTimeSetModule_ProvidePlayTimeSetPresenterFactory(
        module, remoteRepositoryProvider, localRepositoryProvider);
  }
}
