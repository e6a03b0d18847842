/*
 * Implements Dagger's MembersInjector for DeviceListActivity by holding one Provider for each
 * @Inject field and assigning each field from its provider. create is a static factory that just
 * calls the constructor. injectMembers fills all four fields at once, while each static inject
 * method sets a single field. Fields are assigned directly, so they must stay non-private in
 * DeviceListActivity.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol;

import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlContract;
import com.example.feng.mylovelookbaby.support.adapter.DeviceAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceListActivity_MembersInjector implements MembersInjector<DeviceListActivity> {
  private final Provider<PlayControlContract.Presenter> presenterProvider;

  private final Provider<DeviceAdapter> adapterProvider;

  private final Provider<MyGridLayoutManager> myGridLayoutManagerProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  /**
   * The asserts run only when the JVM has assertions enabled; otherwise a null provider is stored
   * and fails only when get is called during injection.
   */
  public DeviceListActivity_MembersInjector(
      Provider<PlayControlContract.Presenter> presenterProvider,
      Provider<DeviceAdapter> adapterProvider,
      Provider<MyGridLayoutManager> myGridLayoutManagerProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert myGridLayoutManagerProvider != null;
    this.myGridLayoutManagerProvider = myGridLayoutManagerProvider;
    assert fRefreshManagerProvider != null;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  public static MembersInjector<DeviceListActivity> create(
      Provider<PlayControlContract.Presenter> presenterProvider,
      Provider<DeviceAdapter> adapterProvider,
      Provider<MyGridLayoutManager> myGridLayoutManagerProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new DeviceListActivity_MembersInjector(
        presenterProvider, adapterProvider, myGridLayoutManagerProvider, fRefreshManagerProvider);
  }

  /**
   * Throws on a null instance rather than skipping it. Each call asks every provider for a value,
   * so whether repeated injections share objects depends on how the providers are scoped.
   */
  @Override
  public void injectMembers(DeviceListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.myGridLayoutManager = myGridLayoutManagerProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Sets only the presenter; unlike injectMembers, none of these single-field methods checks
   * instance for null.
   */
  public static void injectPresenter(
      DeviceListActivity instance, Provider<PlayControlContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      DeviceListActivity instance, Provider<DeviceAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectMyGridLayoutManager(
      DeviceListActivity instance, Provider<MyGridLayoutManager> myGridLayoutManagerProvider) {
    instance.myGridLayoutManager = myGridLayoutManagerProvider.get();
  }

  public static void injectFRefreshManager(
      DeviceListActivity instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}
