/*
 * Hands Dagger a LocalRepository through MessageSendModule.provideLocalRepository. That method
 * returns LocalRepositoryImpl.getInstance for the view's attachView() result.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageSendModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final MessageSendModule module;

  public MessageSendModule_ProvideLocalRepositoryFactory(MessageSendModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    // A null from the module raises NullPointerException with this message; each call goes back to
    // the module.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(MessageSendModule module) {
    return new MessageSendModule_ProvideLocalRepositoryFactory(module);
  }
}
