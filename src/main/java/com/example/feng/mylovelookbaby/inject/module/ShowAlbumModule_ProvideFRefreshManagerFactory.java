/*
 * Produces the album screen's refresh manager for Dagger: each get() takes a presenter and an
 * adapter from the stored providers and passes them to ShowAlbumModule.provideFRefreshManager. The
 * providers are asked at call time, so they decide whether the presenter and adapter are shared or
 * new.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.ShowAlbumPresenter;
import com.example.feng.mylovelookbaby.support.adapter.ShowAlbumAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowAlbumModule_ProvideFRefreshManagerFactory implements Factory<FRefreshManager> {
  private final ShowAlbumModule module;

  private final Provider<ShowAlbumPresenter> presenterProvider;

  private final Provider<ShowAlbumAdapter> adapterProvider;

  public ShowAlbumModule_ProvideFRefreshManagerFactory(
      ShowAlbumModule module,
      Provider<ShowAlbumPresenter> presenterProvider,
      Provider<ShowAlbumAdapter> adapterProvider) {
    // These null checks happen only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {
    // A null from the module method throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(
      ShowAlbumModule module,
      Provider<ShowAlbumPresenter> presenterProvider,
      Provider<ShowAlbumAdapter> adapterProvider) {
    return new ShowAlbumModule_ProvideFRefreshManagerFactory(
        module, presenterProvider, adapterProvider);
  }
}
