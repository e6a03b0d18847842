/*
 * Pairs a view that adds nothing to BaseView with a presenter that submits a new album name.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.album;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;

public interface AddAlbumContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {
        void addAlbumName(String name);
    }
}
