/*
 * Builds the FRefreshManager for the play-control screen. It takes a presenter, an adapter and a
 * MyGridLayoutManager from three providers and passes them to
 * PlayControlModule.provideFRefreshManager. The constructor and the static create method only
 * store the module and the providers, and no work happens until get() is called. Each get()
 * resolves the providers again and calls the module method again.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlContract;
import com.example.feng.mylovelookbaby.support.adapter.PlayControlAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayControlModule_ProvideFRefreshManagerFactory implements Factory<FRefreshManager> {
  private final PlayControlModule module;

  private final Provider<PlayControlContract.Presenter> presenterProvider;

  private final Provider<PlayControlAdapter> adapterProvider;

  private final Provider<MyGridLayoutManager> myGridLayoutManagerProvider;

  public PlayControlModule_ProvideFRefreshManagerFactory(
      PlayControlModule module,
      Provider<PlayControlContract.Presenter> presenterProvider,
      Provider<PlayControlAdapter> adapterProvider,
      Provider<MyGridLayoutManager> myGridLayoutManagerProvider) {
    // The module and the providers must be non-null, and these checks run only when the JVM has
    // assertions enabled.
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
    // Java evaluates the arguments left to right, so the presenter is obtained first, then the
    // adapter, then the layout manager. If the module returns null, checkNotNull throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(
            presenterProvider.get(), adapterProvider.get(), myGridLayoutManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(
      PlayControlModule module,
      Provider<PlayControlContract.Presenter> presenterProvider,
      Provider<PlayControlAdapter> adapterProvider,
      Provider<MyGridLayoutManager> myGridLayoutManagerProvider) {
    return new PlayControlModule_ProvideFRefreshManagerFactory(
        module, presenterProvider, adapterProvider, myGridLayoutManagerProvider);
  }
}
