/*
 * Gives Dagger the sign-in screen's local repository by calling
 * SignInModule.provideLocalRepository on each get(), which in turn reads the view's attachView().
 * A null result throws NullPointerException.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInModule_ProvideLocalRepositoryFactory
    implements Factory<LocalRepository> {
  private final SignInModule module;

  public SignInModule_ProvideLocalRepositoryFactory(SignInModule module) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(SignInModule module) {
    return new SignInModule_ProvideLocalRepositoryFactory(module);
  }
}
