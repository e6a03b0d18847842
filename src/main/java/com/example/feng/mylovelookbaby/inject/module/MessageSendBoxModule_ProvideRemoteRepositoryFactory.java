/*
 * Hands Dagger a RemoteRepository through MessageSendBoxModule.provideRemoteRepository, which
 * returns RemoteRepositoryImpl.getInstance().
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageSendBoxModule_ProvideRemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final MessageSendBoxModule module;

  public MessageSendBoxModule_ProvideRemoteRepositoryFactory(MessageSendBoxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    // checkNotNull turns a null from the module into NullPointerException with this message;
    // nothing is kept between calls.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(MessageSendBoxModule module) {
    return new MessageSendBoxModule_ProvideRemoteRepositoryFactory(module);
  }
}
