/*
 * Factory that supplies an AddAlbumPhotoAdapter by calling
 * AddAlbumPhotoModule.provideAddAlbumPhotoAdapter on each get. It keeps no instance, so every call
 * builds a new adapter.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.AddAlbumPhotoAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddAlbumPhotoModule_ProvideAddAlbumPhotoAdapterFactory
    implements Factory<AddAlbumPhotoAdapter> {
  private final AddAlbumPhotoModule module;

  public AddAlbumPhotoModule_ProvideAddAlbumPhotoAdapterFactory(AddAlbumPhotoModule module) {
    // This is active only when assertions are enabled. Otherwise a null module surfaces at the
    // first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public AddAlbumPhotoAdapter get() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAddAlbumPhotoAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddAlbumPhotoAdapter> create(AddAlbumPhotoModule module) {
    return new AddAlbumPhotoModule_ProvideAddAlbumPhotoAdapterFactory(module);
  }
}
