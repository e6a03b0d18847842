/*
 * Factory that returns the ImagePicker produced by AddAlbumPhotoModule.provideImagePicker,
 * rerunning that configuration on every get.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.lzy.imagepicker.ImagePicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddAlbumPhotoModule_ProvideImagePickerFactory
    implements Factory<ImagePicker> {
  private final AddAlbumPhotoModule module;

  public AddAlbumPhotoModule_ProvideImagePickerFactory(AddAlbumPhotoModule module) {
    // This is checked only when assertions are enabled. Otherwise a null module fails when get
    // runs.
    assert module != null;
    this.module = module;
  }

  @Override
  public ImagePicker get() {
    // This rejects a null result with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideImagePicker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImagePicker> create(AddAlbumPhotoModule module) {
    return new AddAlbumPhotoModule_ProvideImagePickerFactory(module);
  }
}
