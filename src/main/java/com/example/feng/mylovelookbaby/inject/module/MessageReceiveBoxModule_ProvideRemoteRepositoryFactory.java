/*
 * Hands Dagger a RemoteRepository by calling MessageReceiveBoxModule.provideRemoteRepository on
 * each get(). It needs no other providers.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageReceiveBoxModule_ProvideRemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final MessageReceiveBoxModule module;

  public MessageReceiveBoxModule_ProvideRemoteRepositoryFactory(MessageReceiveBoxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    // If the module returns null, checkNotNull throws NullPointerException with this message; a
    // non-null result is returned as is, without caching.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(MessageReceiveBoxModule module) {
    return new MessageReceiveBoxModule_ProvideRemoteRepositoryFactory(module);
  }
}
