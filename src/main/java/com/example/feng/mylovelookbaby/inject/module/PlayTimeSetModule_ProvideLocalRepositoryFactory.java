/*
 * Supplies a LocalRepository on every get() by calling PlayTimeSetModule.provideLocalRepository,
 * which reads the module's view.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayTimeSetModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final PlayTimeSetModule module;

  public PlayTimeSetModule_ProvideLocalRepositoryFactory(PlayTimeSetModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    // A null repository from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(PlayTimeSetModule module) {
    return new PlayTimeSetModule_ProvideLocalRepositoryFactory(module);
  }
}
