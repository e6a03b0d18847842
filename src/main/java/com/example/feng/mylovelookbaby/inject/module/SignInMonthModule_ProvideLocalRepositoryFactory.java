/*
 * Supplies the monthly sign-in screen's local repository to Dagger by calling
 * SignInMonthModule.provideLocalRepository on every get(), with no caching in this class. A null
 * result throws NullPointerException.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInMonthModule_ProvideLocalRepositoryFactory
    implements Factory<LocalRepository> {
  private final SignInMonthModule module;

  public SignInMonthModule_ProvideLocalRepositoryFactory(SignInMonthModule module) {
    // Enforced only when assertions are enabled; otherwise a null module fails at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(SignInMonthModule module) {
    return new SignInMonthModule_ProvideLocalRepositoryFactory(module);
  }
}
