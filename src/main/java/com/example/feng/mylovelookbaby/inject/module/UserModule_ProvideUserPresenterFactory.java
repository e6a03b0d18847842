/*
 * Supplies a UserContract.Presenter on demand. get() takes a LocalRepository from the given
 * Provider, hands it to UserModule.provideUserPresenter, and fails fast if that method returns
 * null.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.user.UserContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserPresenterFactory implements Factory<UserContract.Presenter> {
  private final UserModule module;

  private final Provider<LocalRepository> repositoryProvider;

  public UserModule_ProvideUserPresenterFactory(
      UserModule module, Provider<LocalRepository> repositoryProvider) {
    // Java asserts run only when assertions are enabled, so a null argument otherwise gets through
    // and fails later inside get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserContract.Presenter get() {
    // The repository lookup and the presenter call run again on every get(), since this factory
    // keeps no instance. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUserPresenter(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserContract.Presenter> create(
      UserModule module, Provider<LocalRepository> repositoryProvider) {
    return new UserModule_ProvideUserPresenterFactory(module, repositoryProvider);
  }
}
