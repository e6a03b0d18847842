/*
 * Supplies HealthRecordSelectAdapter instances for Dagger by forwarding each get call to the
 * module's provideHealthRecordSelectAdapter method. The factory stores only the module and keeps
 * no instance of its own, so any reuse of an adapter comes from whatever wraps this factory.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.HealthRecordSelectAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthRecordSelectModule_ProvideHealthRecordSelectAdapterFactory
    implements Factory<HealthRecordSelectAdapter> {
  private final HealthRecordSelectModule module;

  public HealthRecordSelectModule_ProvideHealthRecordSelectAdapterFactory(
      HealthRecordSelectModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HealthRecordSelectAdapter get() {
    // A null from the module throws a NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(
        module.provideHealthRecordSelectAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HealthRecordSelectAdapter> create(HealthRecordSelectModule module) {
    return new HealthRecordSelectModule_ProvideHealthRecordSelectAdapterFactory(module);
  }
}
