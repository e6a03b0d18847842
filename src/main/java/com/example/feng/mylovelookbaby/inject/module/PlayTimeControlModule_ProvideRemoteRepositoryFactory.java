/*
 * Returns the RemoteRepository that PlayTimeControlModule.provideRemoteRepository gets from
 * RemoteRepositoryImpl.getInstance. It calls the module afresh on each get().
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayTimeControlModule_ProvideRemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final PlayTimeControlModule module;

  public PlayTimeControlModule_ProvideRemoteRepositoryFactory(PlayTimeControlModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    // The method is not @Nullable, so a null repository ends in a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(PlayTimeControlModule module) {
    return new PlayTimeControlModule_ProvideRemoteRepositoryFactory(module);
  }
}
