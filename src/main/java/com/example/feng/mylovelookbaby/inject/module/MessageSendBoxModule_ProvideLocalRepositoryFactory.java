/*
 * Hands Dagger a LocalRepository through MessageSendBoxModule.provideLocalRepository. That method
 * returns LocalRepositoryImpl.getInstance applied to the view's attachView() result.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageSendBoxModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final MessageSendBoxModule module;

  public MessageSendBoxModule_ProvideLocalRepositoryFactory(MessageSendBoxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    // A null from the module becomes a NullPointerException with this message; nothing is cached
    // between calls.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(MessageSendBoxModule module) {
    return new MessageSendBoxModule_ProvideLocalRepositoryFactory(module);
  }
}
