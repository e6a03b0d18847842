/*
 * Supplies RemoteRepository for the login graph by forwarding each get to
 * LoginModule.provideRemoteRepository, which returns the result of
 * RemoteRepositoryImpl.getInstance.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideRemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final LoginModule module;

  public LoginModule_ProvideRemoteRepositoryFactory(LoginModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    // Fails with a NullPointerException if that call ever yields null.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(LoginModule module) {
    return new LoginModule_ProvideRemoteRepositoryFactory(module);
  }
}
