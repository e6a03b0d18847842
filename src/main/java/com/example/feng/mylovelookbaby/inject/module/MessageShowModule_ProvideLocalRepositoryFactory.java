/*
 * Gives Dagger the local repository by calling MessageShowModule.provideLocalRepository on every
 * get(), keeping no copy between calls.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageShowModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final MessageShowModule module;

  public MessageShowModule_ProvideLocalRepositoryFactory(MessageShowModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public LocalRepository get() {  
    // The module method reads viewUI.attachView() at call time; a null repository becomes a
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(MessageShowModule module) {  
    return new MessageShowModule_ProvideLocalRepositoryFactory(module);
  }
}
