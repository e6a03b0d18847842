/*
 * Supplies an AbnormalAdapter by passing each get to the module's provideAbnormalAdapter, which
 * constructs a new adapter per call. A null result throws a NullPointerException.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.AbnormalAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthRecordAddModule_ProvideAbnormalAdapterFactory implements Factory<AbnormalAdapter> {
  private final HealthRecordAddModule module;

  public HealthRecordAddModule_ProvideAbnormalAdapterFactory(HealthRecordAddModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public AbnormalAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAbnormalAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AbnormalAdapter> create(HealthRecordAddModule module) {
    return new HealthRecordAddModule_ProvideAbnormalAdapterFactory(module);
  }
}
