/*
 * Supplies the user screen's local repository to Dagger by calling
 * UserModule.provideLocalRepository on each get(), which reads the view's attachView(). A null
 * result throws NullPointerException.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideLocalRepositoryFactory
    implements Factory<LocalRepository> {
  private final UserModule module;

  public UserModule_ProvideLocalRepositoryFactory(UserModule module) {
    // Only checked when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(UserModule module) {
    return new UserModule_ProvideLocalRepositoryFactory(module);
  }
}
