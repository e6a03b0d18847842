/*
 * Supplies the monthly sign-in screen's remote repository to Dagger: each get() calls
 * SignInMonthModule.provideRemoteRepository, which returns RemoteRepositoryImpl.getInstance(). A
 * null value throws NullPointerException.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInMonthModule_ProvideRemoteRepositoryFactory
    implements Factory<RemoteRepository> {
  private final SignInMonthModule module;

  public SignInMonthModule_ProvideRemoteRepositoryFactory(SignInMonthModule module) {
    // Runs only with assertions enabled, so without them a null module is stored and fails on the
    // first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(SignInMonthModule module) {
    return new SignInMonthModule_ProvideRemoteRepositoryFactory(module);
  }
}
