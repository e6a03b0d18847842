/*
 * Fills the three injected fields of HealthRecordActivity from Dagger providers. injectMembers
 * sets the presenter, adapter and refresh manager together, calling each provider's get once; the
 * static inject methods set one field each. The fields are package-private, which lets this class
 * in the same package assign them directly.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord;

import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.HealthRecordContract;
import com.example.feng.mylovelookbaby.support.adapter.HealthRecordAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthRecordActivity_MembersInjector implements MembersInjector<HealthRecordActivity> {
  private final Provider<HealthRecordContract.Presenter> presenterProvider;

  private final Provider<HealthRecordAdapter> adapterProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public HealthRecordActivity_MembersInjector(
      Provider<HealthRecordContract.Presenter> presenterProvider,
      Provider<HealthRecordAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, when get is called on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert fRefreshManagerProvider != null;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  /**
   * A static factory that builds the injector exactly as the constructor does.
   */
  public static MembersInjector<HealthRecordActivity> create(
      Provider<HealthRecordContract.Presenter> presenterProvider,
      Provider<HealthRecordAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new HealthRecordActivity_MembersInjector(
        presenterProvider, adapterProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(HealthRecordActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each get returns a new object or a shared one depends on how the provider is bound.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Unlike injectMembers, these setters do not check the instance, so a null activity throws when
   * the field is assigned.
   */
  public static void injectPresenter(
      HealthRecordActivity instance, Provider<HealthRecordContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      HealthRecordActivity instance, Provider<HealthRecordAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectFRefreshManager(
      HealthRecordActivity instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}
