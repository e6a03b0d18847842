/*
 * Fills the three @Inject fields of HealthRecordSelectActivity from the providers passed to the
 * constructor or to create. injectMembers sets presenter, then adapter, then fRefreshManager,
 * calling get() on each provider every time, so whether an instance is shared depends on the
 * provider. The static inject methods each set a single field from a given provider.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord;

import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthRecordSelect.HealthRecordSelectContract;
import com.example.feng.mylovelookbaby.support.adapter.HealthRecordSelectAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthRecordSelectActivity_MembersInjector
    implements MembersInjector<HealthRecordSelectActivity> {
  private final Provider<HealthRecordSelectContract.Presenter> presenterProvider;

  private final Provider<HealthRecordSelectAdapter> adapterProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public HealthRecordSelectActivity_MembersInjector(
      Provider<HealthRecordSelectContract.Presenter> presenterProvider,
      Provider<HealthRecordSelectAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    // The null checks on the providers are assert statements, so they run only when assertions are
    // enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert fRefreshManagerProvider != null;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  public static MembersInjector<HealthRecordSelectActivity> create(
      Provider<HealthRecordSelectContract.Presenter> presenterProvider,
      Provider<HealthRecordSelectAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new HealthRecordSelectActivity_MembersInjector(
        presenterProvider, adapterProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(HealthRecordSelectActivity instance) {
    // A null target fails at once with NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  public static void injectPresenter(
      HealthRecordSelectActivity instance,
      Provider<HealthRecordSelectContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Like the other two static methods, this overwrites only its own field and leaves the rest as
   * they are.
   */
  public static void injectAdapter(
      HealthRecordSelectActivity instance, Provider<HealthRecordSelectAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectFRefreshManager(
      HealthRecordSelectActivity instance,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}
