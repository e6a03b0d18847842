/*
 * Produces the class-news FRefreshManager. Each get() fetches the presenter and then the adapter
 * from their providers and passes them to ClassNewsModule.provideFRefreshManager, which wires them
 * to the refresh layout. Construction only stores the module and the two providers, so no object
 * is built until get() runs.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.classnews.ClassNewsContract;
import com.example.feng.mylovelookbaby.support.adapter.ClassNewsAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClassNewsModule_ProvideFRefreshManagerFactory implements Factory<FRefreshManager> {
  private final ClassNewsModule module;
  private final Provider<ClassNewsContract.Presenter> presenterProvider;
  private final Provider<ClassNewsAdapter> adapterProvider;

  public ClassNewsModule_ProvideFRefreshManagerFactory(
      ClassNewsModule module,
      Provider<ClassNewsContract.Presenter> presenterProvider,
      Provider<ClassNewsAdapter> adapterProvider) {
    // Checked only with assertions enabled; otherwise a null argument first fails inside get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {
    // A null from the module throws a NullPointerException here, so callers never receive null.
    return Preconditions.checkNotNull(module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(
      ClassNewsModule module,
      Provider<ClassNewsContract.Presenter> presenterProvider,
      Provider<ClassNewsAdapter> adapterProvider) {
    return new ClassNewsModule_ProvideFRefreshManagerFactory(module, presenterProvider, adapterProvider);
  }
}
