/*
 * Supplies a LocalRepository through PlayTimeControlModule.provideLocalRepository each time get()
 * is called. That method depends on the view the module was built with.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayTimeControlModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final PlayTimeControlModule module;

  public PlayTimeControlModule_ProvideLocalRepositoryFactory(PlayTimeControlModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    // Rejects a null repository with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(PlayTimeControlModule module) {
    return new PlayTimeControlModule_ProvideLocalRepositoryFactory(module);
  }
}
