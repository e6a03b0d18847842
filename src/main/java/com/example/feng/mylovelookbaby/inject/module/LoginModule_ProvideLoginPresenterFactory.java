/*
 * Produces LoginContract.Presenter objects. On each call, get pulls a RemoteRepository and a
 * LocalRepository from their providers and passes them to LoginModule.provideLoginPresenter, which
 * combines them with the module's view. Because that method always calls new LoginPresenter, each
 * get returns a fresh presenter unless the factory is wrapped by a caching provider.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.init.login.LoginContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginPresenterFactory
    implements Factory<LoginContract.Presenter> {
  private final LoginModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public LoginModule_ProvideLoginPresenterFactory(
      LoginModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // These asserts guard against null collaborators only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert remoteRepositoryProvider != null;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public LoginContract.Presenter get() {
    // Both providers are queried on every call, remote first, in the order the module method
    // declares its parameters.
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(
            remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.Presenter> create(
      LoginModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new LoginModule_ProvideLoginPresenterFactory(
        module, remoteRepositoryProvider, localRepositoryProvider);
  }
}
