/*
 * Supplies a DeviceAdapter by calling DeviceListlModule.provideDeviceAdapter on each get() and
 * turning a null result into a NullPointerException. create() only forwards to the constructor.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.DeviceAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceListlModule_ProvideDeviceAdapterFactory implements Factory<DeviceAdapter> {
  private final DeviceListlModule module;

  public DeviceListlModule_ProvideDeviceAdapterFactory(DeviceListlModule module) {
    // Checked only with assertions enabled; otherwise a null module fails later, at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public DeviceAdapter get() {
    return Preconditions.checkNotNull(module.provideDeviceAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceAdapter> create(DeviceListlModule module) {
    return new DeviceListlModule_ProvideDeviceAdapterFactory(module);
  }
}
