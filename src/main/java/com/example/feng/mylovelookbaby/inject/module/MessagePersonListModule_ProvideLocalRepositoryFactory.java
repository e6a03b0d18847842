/*
 * Hands out LocalRepository values by calling MessagePersonListModule.provideLocalRepository on
 * every get. That method reads the module's view on each call.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagePersonListModule_ProvideLocalRepositoryFactory
    implements Factory<LocalRepository> {
  private final MessagePersonListModule module;

  public MessagePersonListModule_ProvideLocalRepositoryFactory(MessagePersonListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    // Null from the module is turned into a NullPointerException here rather than injected.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(MessagePersonListModule module) {
    return new MessagePersonListModule_ProvideLocalRepositoryFactory(module);
  }
}
