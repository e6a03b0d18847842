/*
 * Activity-scoped Dagger component that injects AlbumListModule bindings into AlbumListActivity,
 * declared by its single inject method.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.AlbumListModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumListActivity;

import dagger.Component;

@PerActivity
@Component(modules = {AlbumListModule.class})
public interface AlbumListComponent {
    void inject(AlbumListActivity activity);
}
