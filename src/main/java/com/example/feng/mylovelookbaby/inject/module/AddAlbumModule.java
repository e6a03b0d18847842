/*
 * Dagger module that hands the AddAlbumActivity it was constructed with to a new
 * AddAlbumPresenter.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AddAlbumPresenter;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumActivity;

import dagger.Provides;

@dagger.Module
public class AddAlbumModule {

    private AddAlbumActivity activity;

    @PerActivity
    public AddAlbumModule(AddAlbumActivity activity) {
        this.activity = activity;
    }

    /**
     * Marked PerActivity, so a component with that scope builds the presenter once and reuses it
     * for later injections.
     */
    @PerActivity
    @Provides
    public AddAlbumPresenter provideAddAlbumPresenter() {
        return new AddAlbumPresenter(activity);
    }


}
