/*
 * Supplies the LocalRepository from WorkModule on each get() call by calling
 * provideLocalRepository(). If that returns null, Preconditions.checkNotNull throws a
 * NullPointerException at once, so the null is never handed on. create() is the static way to
 * build one for a given module.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkModule_ProvideLocalRepositoryFactory
    implements Factory<LocalRepository> {
  private final WorkModule module;

  public WorkModule_ProvideLocalRepositoryFactory(WorkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    // Nothing is cached here, so each get() calls the module again.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(WorkModule module) {
    return new WorkModule_ProvideLocalRepositoryFactory(module);
  }
}
