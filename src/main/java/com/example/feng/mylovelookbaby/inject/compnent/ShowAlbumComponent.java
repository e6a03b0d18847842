/*
 * Dagger component that injects a ShowAlbumActivity from ShowAlbumModule. PerActivity-scoped
 * bindings are kept once per component instance.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.ShowAlbumModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.ShowAlbumActivity;

import dagger.Component;

@PerActivity
@Component(modules = ShowAlbumModule.class)
public interface ShowAlbumComponent {

    void inject(ShowAlbumActivity activity);

}
