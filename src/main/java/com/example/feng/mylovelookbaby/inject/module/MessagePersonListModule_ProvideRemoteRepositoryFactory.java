/*
 * Supplies RemoteRepository for the message person list by forwarding each get to the module's
 * provideRemoteRepository, which returns RemoteRepositoryImpl.getInstance.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagePersonListModule_ProvideRemoteRepositoryFactory
    implements Factory<RemoteRepository> {
  private final MessagePersonListModule module;

  public MessagePersonListModule_ProvideRemoteRepositoryFactory(MessagePersonListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    // A null result fails fast with a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(MessagePersonListModule module) {
    return new MessagePersonListModule_ProvideRemoteRepositoryFactory(module);
  }
}
