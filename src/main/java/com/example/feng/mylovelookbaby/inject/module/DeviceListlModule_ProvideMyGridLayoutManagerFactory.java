/*
 * Supplies a MyGridLayoutManager by calling DeviceListlModule.provideMyGridLayoutManager on each
 * get() and turning a null result into a NullPointerException. create() only forwards to the
 * constructor.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceListlModule_ProvideMyGridLayoutManagerFactory implements Factory<MyGridLayoutManager> {
  private final DeviceListlModule module;

  public DeviceListlModule_ProvideMyGridLayoutManagerFactory(DeviceListlModule module) {
    // Checked only with assertions enabled; otherwise a null module fails later, at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public MyGridLayoutManager get() {
    return Preconditions.checkNotNull(module.provideMyGridLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyGridLayoutManager> create(DeviceListlModule module) {
    return new DeviceListlModule_ProvideMyGridLayoutManagerFactory(module);
  }
}
