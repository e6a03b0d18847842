/*
 * Supplies LocalRepository for the login graph by calling LoginModule.provideLocalRepository on
 * every get. That method reads the module's view each time it runs.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  /**
   * Fixed at construction and never replaced.
   */
  private final LoginModule module;

  public LoginModule_ProvideLocalRepositoryFactory(LoginModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    // Null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(LoginModule module) {
    return new LoginModule_ProvideLocalRepositoryFactory(module);
  }
}
