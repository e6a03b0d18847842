/*
 * Supplies the local repository through the module's provideLocalRepository, which reads
 * attachView from the stored view on each call. A null result throws a NullPointerException.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthRecordModule_ProvideLocalRepositoryFactory
    implements Factory<LocalRepository> {
  private final HealthRecordModule module;

  public HealthRecordModule_ProvideLocalRepositoryFactory(HealthRecordModule module) {
    // Checked only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(HealthRecordModule module) {
    return new HealthRecordModule_ProvideLocalRepositoryFactory(module);
  }
}
