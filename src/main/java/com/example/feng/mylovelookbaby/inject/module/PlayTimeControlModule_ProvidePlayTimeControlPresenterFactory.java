/*
 * Builds the play-time-control presenter by taking a RemoteRepository and a LocalRepository from
 * their providers and passing them to PlayTimeControlModule.providePlayTimeControlPresenter. That
 * method wraps them, together with the module's stored view, in a new PlayTimeControlPresenter.
 * The factory holds only the module and the two providers, so each get() returns whatever new
 * presenter the module builds.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl.PlayTimeControlContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayTimeControlModule_ProvidePlayTimeControlPresenterFactory implements Factory<PlayTimeControlContract.Presenter> {
  private final PlayTimeControlModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public PlayTimeControlModule_ProvidePlayTimeControlPresenterFactory(
      PlayTimeControlModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // A non-null module and non-null providers are a precondition, and the assertions enforce it
    // only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert remoteRepositoryProvider != null;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public PlayTimeControlContract.Presenter get() {
    // The remote repository is resolved before the local one. A null presenter raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePlayTimeControlPresenter(
            remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayTimeControlContract.Presenter> create(
      PlayTimeControlModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new PlayTimeControlModule_ProvidePlayTimeControlPresenterFactory(
        module, remoteRepositoryProvider, localRepositoryProvider);
  }
}
