/*
 * Supplies an FRefreshManager for the class-member screen by delegating to
 * ClassMemberModule.provideFRefreshManager. The constructor only stores the module and three
 * providers, so nothing is built until get() runs. Each get() then asks every provider once, in
 * the order presenter, adapter, grid layout manager, and passes all three results to the module.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.classmember.ClassMemberContract;
import com.example.feng.mylovelookbaby.support.adapter.ClassMemberAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClassMemberModule_ProvideFRefreshManagerFactory implements Factory<FRefreshManager> {
  private final ClassMemberModule module;
  private final Provider<ClassMemberContract.Presenter> presenterProvider;
  private final Provider<ClassMemberAdapter> adapterProvider;
  private final Provider<MyGridLayoutManager> myGridLayoutManagerProvider;
  public ClassMemberModule_ProvideFRefreshManagerFactory(
      ClassMemberModule module,
      Provider<ClassMemberContract.Presenter> presenterProvider,
      Provider<ClassMemberAdapter> adapterProvider,
      Provider<MyGridLayoutManager> myGridLayoutManagerProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null module or
    // provider is stored and first fails inside get().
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
      ClassMemberModule module,
      Provider<ClassMemberContract.Presenter> presenterProvider,
      Provider<ClassMemberAdapter> adapterProvider,
      Provider<MyGridLayoutManager> myGridLayoutManagerProvider) {
    return new ClassMemberModule_ProvideFRefreshManagerFactory(module, presenterProvider, adapterProvider, myGridLayoutManagerProvider);
  }
}
