/*
 * Factory that supplies an AddAlbumPresenter by calling AddAlbumModule.provideAddAlbumPresenter on
 * every get. It keeps no instance, so each call yields a new presenter.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.AddAlbumPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddAlbumModule_ProvideAddAlbumPresenterFactory
    implements Factory<AddAlbumPresenter> {
  private final AddAlbumModule module;

  public AddAlbumModule_ProvideAddAlbumPresenterFactory(AddAlbumModule module) {
    // This is checked only when Java assertions are enabled. Otherwise a null module fails at the
    // first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public AddAlbumPresenter get() {
    // If the module returns null, this throws a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideAddAlbumPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddAlbumPresenter> create(AddAlbumModule module) {
    return new AddAlbumModule_ProvideAddAlbumPresenterFactory(module);
  }
}
