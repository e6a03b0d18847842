/*
 * Supplies an AlbumPresenter by calling AlbumModule.provideAlbumPresenter on every get, then
 * rejecting a null result.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlbumModule_ProvideAlbumPresenterFactory implements Factory<AlbumPresenter> {
  private final AlbumModule module;

  public AlbumModule_ProvideAlbumPresenterFactory(AlbumModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AlbumPresenter get() {
    // A null from provideAlbumPresenter becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAlbumPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlbumPresenter> create(AlbumModule module) {
    return new AlbumModule_ProvideAlbumPresenterFactory(module);
  }
}
