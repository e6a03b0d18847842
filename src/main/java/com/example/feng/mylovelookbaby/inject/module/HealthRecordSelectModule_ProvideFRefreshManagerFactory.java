/*
 * Supplies the refresh manager for the health-record selection screen. It resolves the presenter
 * and the adapter from their providers and passes them to the module's provideFRefreshManager,
 * which also uses the stored layout and view. Each get asks both providers again, so reuse depends
 * on how they are scoped. A null manager is rejected.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthRecordSelect.HealthRecordSelectContract;
import com.example.feng.mylovelookbaby.support.adapter.HealthRecordSelectAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthRecordSelectModule_ProvideFRefreshManagerFactory
    implements Factory<FRefreshManager> {
  private final HealthRecordSelectModule module;
  private final Provider<HealthRecordSelectContract.Presenter> presenterProvider;
  private final Provider<HealthRecordSelectAdapter> adapterProvider;

  public HealthRecordSelectModule_ProvideFRefreshManagerFactory(
      HealthRecordSelectModule module,
      Provider<HealthRecordSelectContract.Presenter> presenterProvider,
      Provider<HealthRecordSelectAdapter> adapterProvider) {
    // Effective only with assertions enabled. Otherwise a null provider is kept and fails when get
    // calls it.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {
    // The presenter is fetched before the adapter because arguments are evaluated left to right. A
    // null manager throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor that returns the instance as a Factory.
   */
  public static Factory<FRefreshManager> create(
      HealthRecordSelectModule module,
      Provider<HealthRecordSelectContract.Presenter> presenterProvider,
      Provider<HealthRecordSelectAdapter> adapterProvider) {
    return new HealthRecordSelectModule_ProvideFRefreshManagerFactory(
        module, presenterProvider, adapterProvider);
  }
}
