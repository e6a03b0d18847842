/*
 * Dagger factory that returns the send screen's ImagePicker by calling the module's provider
 * method on each get().
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.lzy.imagepicker.ImagePicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendClassNewsModule_ProvideImagePickerFactory implements Factory<ImagePicker> {
    private final SendClassNewsModule module;

    public SendClassNewsModule_ProvideImagePickerFactory(SendClassNewsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ImagePicker get() {
        // Each call re-runs provideImagePicker, which configures the picker again. A null result
        // throws NullPointerException.
        return Preconditions.checkNotNull(module.provideImagePicker(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ImagePicker> create(SendClassNewsModule module) {
        return new SendClassNewsModule_ProvideImagePickerFactory(module);
    }
}
