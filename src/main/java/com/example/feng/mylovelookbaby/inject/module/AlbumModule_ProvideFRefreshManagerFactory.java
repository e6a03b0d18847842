/*
 * Supplies the album screen's FRefreshManager. Each get call pulls the presenter and the adapter
 * from their providers and hands them to AlbumModule.provideFRefreshManager. Its refresh and
 * load-more listeners capture exactly those two objects.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumPresenter;
import com.example.feng.mylovelookbaby.support.adapter.AlbumAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlbumModule_ProvideFRefreshManagerFactory implements Factory<FRefreshManager> {
  private final AlbumModule module;
  private final Provider<AlbumPresenter> presenterProvider;
  private final Provider<AlbumAdapter> adapterProvider;

  public AlbumModule_ProvideFRefreshManagerFactory(AlbumModule module,
      Provider<AlbumPresenter> presenterProvider,
      Provider<AlbumAdapter> adapterProvider) {
    // These checks apply only with assertions enabled; a null provider otherwise fails on the
    // first get.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {
    // Arguments are evaluated left to right, so the presenter is obtained before the adapter. A
    // null manager throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(AlbumModule module,
      Provider<AlbumPresenter> presenterProvider,
      Provider<AlbumAdapter> adapterProvider) {
    return new AlbumModule_ProvideFRefreshManagerFactory(module, presenterProvider, adapterProvider);
  }
}
