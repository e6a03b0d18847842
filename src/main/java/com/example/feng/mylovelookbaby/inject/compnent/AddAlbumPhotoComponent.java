/*
 * Activity-scoped Dagger component that injects AddAlbumPhotoModule bindings into
 * AddAlbumPhotoActivity; DaggerAddAlbumPhotoComponent implements it.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.AddAlbumPhotoModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumPhotoActivity;

import dagger.Component;

@PerActivity
@Component(modules = {AddAlbumPhotoModule.class})
public interface AddAlbumPhotoComponent {
    void inject(AddAlbumPhotoActivity activity);
}
