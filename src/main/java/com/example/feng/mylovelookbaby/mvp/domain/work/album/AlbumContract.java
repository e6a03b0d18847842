/*
 * Declares the view and presenter for a paged album list with refresh, load-more, and per-item
 * open, rename and delete. Each refresh and load-more has its own success and failure callback,
 * and deleteSuccess receives the deleted album with its list position.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.album;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;

import java.util.List;

public interface AlbumContract {
    interface View extends BaseView {
        void refreshSuccess(List<AlbumInfo> result);
        void refreshFaild(String msg);
        void loadMoreSuccess(List<AlbumInfo> result);
        void loadMoreFaild(String msg);
        void deleteSuccess(AlbumInfo albumInfo, int position);
    }

    interface Presenter extends BasePresenter {
        void getData(boolean isRefresh);
        void loadItemAlbum(AlbumInfo albumInfo, int position);
        void editAlbumName(AlbumInfo albumInfo, int position);
        void deleteAlbum(AlbumInfo albumInfo, int position);
    }
}
