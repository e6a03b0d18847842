/*
 * Hands Dagger a RemoteRepository through MessageSendModule.provideRemoteRepository, which returns
 * RemoteRepositoryImpl.getInstance().
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageSendModule_ProvideRemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final MessageSendModule module;

  public MessageSendModule_ProvideRemoteRepositoryFactory(MessageSendModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    // A null result becomes NullPointerException with this message; every call asks the module
    // again.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(MessageSendModule module) {
    return new MessageSendModule_ProvideRemoteRepositoryFactory(module);
  }
}
