/*
 * Activity-scoped Dagger component that injects AlbumModule bindings into AlbumActivity, declared
 * by its single inject method.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.AlbumModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumActivity;

import dagger.Component;

@PerActivity
@Component(modules = {AlbumModule.class})
public interface AlbumComponent {
    void inject(AlbumActivity activity);
}
