/*
 * Supplies an AlbumListPresenter by calling AlbumListModule.provideAlbumListPresenter on every
 * get, then rejecting a null result.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlbumListModule_ProvideAlbumListPresenterFactory implements Factory<AlbumListPresenter> {
  private final AlbumListModule module;

  public AlbumListModule_ProvideAlbumListPresenterFactory(AlbumListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AlbumListPresenter get() {
    // A null return from the module raises NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.provideAlbumListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlbumListPresenter> create(AlbumListModule module) {
    return new AlbumListModule_ProvideAlbumListPresenterFactory(module);
  }
}
