/*
 * Produces the play-time-control FRefreshManager by resolving a presenter and a
 * PlayTimeControlAdapter from their providers. It passes both to
 * PlayTimeControlModule.provideFRefreshManager. Storing providers rather than instances lets get()
 * put off building the presenter and adapter until a manager is actually requested.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl.PlayTimeControlContract;
import com.example.feng.mylovelookbaby.support.adapter.PlayTimeControlAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayTimeControlModule_ProvideFRefreshManagerFactory implements Factory<FRefreshManager> {
  private final PlayTimeControlModule module;

  private final Provider<PlayTimeControlContract.Presenter> presenterProvider;

  private final Provider<PlayTimeControlAdapter> adapterProvider;

  public PlayTimeControlModule_ProvideFRefreshManagerFactory(
      PlayTimeControlModule module,
      Provider<PlayTimeControlContract.Presenter> presenterProvider,
      Provider<PlayTimeControlAdapter> adapterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {
    // The presenter is resolved before the adapter, so requesting a manager also builds a
    // presenter. A null manager from the module throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(
      PlayTimeControlModule module,
      Provider<PlayTimeControlContract.Presenter> presenterProvider,
      Provider<PlayTimeControlAdapter> adapterProvider) {
    return new PlayTimeControlModule_ProvideFRefreshManagerFactory(module, presenterProvider, adapterProvider);
  }
}
