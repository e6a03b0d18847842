/*
 * Supplies the health-record adapter by calling the module's provideHealthRecordAdapter, which
 * builds a new adapter around the stored view. A null result throws a NullPointerException.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.HealthRecordAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthRecordModule_ProvideHealthRecordAdapterFactory
    implements Factory<HealthRecordAdapter> {
  private final HealthRecordModule module;

  public HealthRecordModule_ProvideHealthRecordAdapterFactory(HealthRecordModule module) {
    // Effective only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public HealthRecordAdapter get() {
    return Preconditions.checkNotNull(
        module.provideHealthRecordAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HealthRecordAdapter> create(HealthRecordModule module) {
    return new HealthRecordModule_ProvideHealthRecordAdapterFactory(module);
  }
}
