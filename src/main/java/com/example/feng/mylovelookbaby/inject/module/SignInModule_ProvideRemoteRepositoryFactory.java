/*
 * Gives Dagger the sign-in screen's remote repository by passing each get() on to
 * SignInModule.provideRemoteRepository, which returns RemoteRepositoryImpl.getInstance(). A null
 * there throws NullPointerException.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInModule_ProvideRemoteRepositoryFactory
    implements Factory<RemoteRepository> {
  private final SignInModule module;

  public SignInModule_ProvideRemoteRepositoryFactory(SignInModule module) {
    // Checked only with assertions enabled, so otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(SignInModule module) {
    return new SignInModule_ProvideRemoteRepositoryFactory(module);
  }
}
