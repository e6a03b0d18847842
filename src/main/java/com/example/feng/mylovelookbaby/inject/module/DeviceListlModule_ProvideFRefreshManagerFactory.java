/*
 * Supplies the device list FRefreshManager by delegating to
 * DeviceListlModule.provideFRefreshManager. The constructor only stores the module and three
 * providers, so nothing is built until get() runs. Each get() asks every provider once, in the
 * order presenter, adapter, grid layout manager, and hands all three to the module, which attaches
 * them to the refresh layout.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlContract;
import com.example.feng.mylovelookbaby.support.adapter.DeviceAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceListlModule_ProvideFRefreshManagerFactory implements Factory<FRefreshManager> {
  private final DeviceListlModule module;
  private final Provider<PlayControlContract.Presenter> presenterProvider;
  private final Provider<DeviceAdapter> adapterProvider;
  private final Provider<MyGridLayoutManager> myGridLayoutManagerProvider;

  public DeviceListlModule_ProvideFRefreshManagerFactory(
      DeviceListlModule module,
      Provider<PlayControlContract.Presenter> presenterProvider,
      Provider<DeviceAdapter> adapterProvider,
      Provider<MyGridLayoutManager> myGridLayoutManagerProvider) {
    // These asserts run only with assertions enabled; otherwise a null module or provider is
    // stored and first fails inside get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert myGridLayoutManagerProvider != null;
    this.myGridLayoutManagerProvider = myGridLayoutManagerProvider;
  }

  @Override
  public FRefreshManager get() {
    // A null from the module method makes checkNotNull throw a NullPointerException with this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get(), myGridLayoutManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(
      DeviceListlModule module,
      Provider<PlayControlContract.Presenter> presenterProvider,
      Provider<DeviceAdapter> adapterProvider,
      Provider<MyGridLayoutManager> myGridLayoutManagerProvider) {
    return new DeviceListlModule_ProvideFRefreshManagerFactory(module, presenterProvider, adapterProvider, myGridLayoutManagerProvider);
  }
}
