/*
 * Supplies the local repository through the module's provideLocalRepository, which calls
 * attachView on the stored view at that moment. A null result throws a NullPointerException.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthRecordAddModule_ProvideLocalRepositoryFactory
    implements Factory<LocalRepository> {
  private final HealthRecordAddModule module;

  public HealthRecordAddModule_ProvideLocalRepositoryFactory(HealthRecordAddModule module) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(HealthRecordAddModule module) {
    return new HealthRecordAddModule_ProvideLocalRepositoryFactory(module);
  }
}
