/*
 * Hands out LocalRepository values by calling the module's provideLocalRepository on every get,
 * with no caching of its own.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthRecordSelectModule_ProvideLocalRepositoryFactory
    implements Factory<LocalRepository> {
  private final HealthRecordSelectModule module;

  public HealthRecordSelectModule_ProvideLocalRepositoryFactory(HealthRecordSelectModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    // Rejects a null repository with a NullPointerException carrying the message below, rather
    // than passing it to the injected class.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(HealthRecordSelectModule module) {
    return new HealthRecordSelectModule_ProvideLocalRepositoryFactory(module);
  }
}
