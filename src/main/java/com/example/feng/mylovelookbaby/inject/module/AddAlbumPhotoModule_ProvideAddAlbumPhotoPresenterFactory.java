/*
 * Factory that supplies an AddAlbumPhotoPresenter by calling
 * AddAlbumPhotoModule.provideAddAlbumPhotoPresenter on each get. It stores nothing, so every call
 * creates a new presenter.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.AddAlbumPhotoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddAlbumPhotoModule_ProvideAddAlbumPhotoPresenterFactory
    implements Factory<AddAlbumPhotoPresenter> {
  private final AddAlbumPhotoModule module;

  public AddAlbumPhotoModule_ProvideAddAlbumPhotoPresenterFactory(AddAlbumPhotoModule module) {
    // This is checked only when assertions are enabled. Otherwise a null module fails at the first
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public AddAlbumPhotoPresenter get() {
    // A null return from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAddAlbumPhotoPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddAlbumPhotoPresenter> create(AddAlbumPhotoModule module) {
    return new AddAlbumPhotoModule_ProvideAddAlbumPhotoPresenterFactory(module);
  }
}
