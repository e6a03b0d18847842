/*
 * Hands Dagger a ShowAlbumPresenter by calling provideShowAlbumPresenter on the stored module each
 * time get() runs. This class keeps no instance of its own, and a null result throws
 * NullPointerException.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.ShowAlbumPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowAlbumModule_ProvideShowAlbumPresenterFactory
    implements Factory<ShowAlbumPresenter> {
  private final ShowAlbumModule module;

  public ShowAlbumModule_ProvideShowAlbumPresenterFactory(ShowAlbumModule module) {
    // Skipped unless assertions are enabled, so a null module shows up only at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ShowAlbumPresenter get() {
    return Preconditions.checkNotNull(
        module.provideShowAlbumPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShowAlbumPresenter> create(ShowAlbumModule module) {
    return new ShowAlbumModule_ProvideShowAlbumPresenterFactory(module);
  }
}
