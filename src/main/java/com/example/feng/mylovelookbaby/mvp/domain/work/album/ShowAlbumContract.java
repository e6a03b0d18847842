/*
 * Declares the album detail contract: its presenter opens the add-photo screen and saves an
 * album's photos, and its view receives a loaded album, a failure message or a saved album.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.album;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;

public interface ShowAlbumContract {
    interface Presenter extends BasePresenter {
        void loadAddAlbumPhoto(AlbumInfo albumInfo);

        void updateAlbumPhoto(AlbumInfo albumInfo);
    }

    interface View extends BaseView {
        void refreshSuccess(AlbumInfo albumInfo);
        void refreshFaild(String message);
        void updateAlbumSuccess(AlbumInfo albumInfo);
    }
}
