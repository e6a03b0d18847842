/*
 * Supplies a LocalRepository by delegating to PlayControlModule.provideLocalRepository each time
 * get() is called; create is the static way to wrap a module.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayControlModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final PlayControlModule module;

  public PlayControlModule_ProvideLocalRepositoryFactory(PlayControlModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    // A null repository from the module is rejected here with a NullPointerException instead of
    // being passed on.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(PlayControlModule module) {
    return new PlayControlModule_ProvideLocalRepositoryFactory(module);
  }
}
