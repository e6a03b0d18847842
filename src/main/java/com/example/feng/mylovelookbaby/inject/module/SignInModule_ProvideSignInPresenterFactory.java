/*
 * Builds the sign-in presenter for Dagger: get() asks the remote provider, then the local
 * provider, for a repository and passes both to SignInModule.provideSignInPresenter, which pairs
 * them with the module's view. Because it holds providers rather than instances, the repositories
 * are fetched only when a presenter is actually requested.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.signin.SignInContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInModule_ProvideSignInPresenterFactory
    implements Factory<SignInContract.Presenter> {
  private final SignInModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public SignInModule_ProvideSignInPresenterFactory(
      SignInModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // These asserts run only with assertions enabled; without them a null provider is stored and
    // throws when get() calls it.
    assert module != null;
    this.module = module;
    assert remoteRepositoryProvider != null;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public SignInContract.Presenter get() {
    // No result is kept, so each get() call produces a new presenter, and a null one throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSignInPresenter(
            remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignInContract.Presenter> create(
      SignInModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new SignInModule_ProvideSignInPresenterFactory(
        module, remoteRepositoryProvider, localRepositoryProvider);
  }
}
