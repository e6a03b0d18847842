/*
 * Supplies the refresh manager for the health-record list. It resolves the presenter and the
 * adapter from their providers, then passes both to the module's provideFRefreshManager, which
 * binds them with the stored layout and view. Each get asks both providers again, and a null
 * result is rejected.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.HealthRecordContract;
import com.example.feng.mylovelookbaby.support.adapter.HealthRecordAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthRecordModule_ProvideFRefreshManagerFactory
    implements Factory<FRefreshManager> {
  private final HealthRecordModule module;
  private final Provider<HealthRecordContract.Presenter> presenterProvider;
  private final Provider<HealthRecordAdapter> adapterProvider;

  public HealthRecordModule_ProvideFRefreshManagerFactory(
      HealthRecordModule module,
      Provider<HealthRecordContract.Presenter> presenterProvider,
      Provider<HealthRecordAdapter> adapterProvider) {
    // Effective only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {
    // The presenter is resolved before the adapter, following argument order. A null manager
    // throws a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(
      HealthRecordModule module,
      Provider<HealthRecordContract.Presenter> presenterProvider,
      Provider<HealthRecordAdapter> adapterProvider) {
    return new HealthRecordModule_ProvideFRefreshManagerFactory(
        module, presenterProvider, adapterProvider);
  }
}
