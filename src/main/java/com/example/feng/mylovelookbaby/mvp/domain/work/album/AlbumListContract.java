/*
 * Declares the view and presenter for a paged album list. The presenter fetches pages and handles
 * a tapped item. The view receives each refreshed or appended page, or a failure message.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.album;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;

import java.util.List;

public interface AlbumListContract {
    interface View extends BaseView {
        void refreshSuccess(List<AlbumInfo> result);
        void refreshFaild(String msg);
        void loadMoreSuccess(List<AlbumInfo> result);
        void loadMoreFaild(String msg);

    }

    interface Presenter extends BasePresenter {
        void getData(boolean isRefresh);
        void loadItemAlbum(AlbumInfo albumInfo, int position);
    }
}
