/*
 * Declares the view and presenter for adding photos to an album. The presenter uploads picked
 * images and saves the album with image addresses. The view receives the raw upload reply as a
 * string.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.album;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

public interface AddAlbumPhotoContract {
    interface View extends BaseView {
        void uploadImagesSuccess(String data);
    }

    interface Presenter extends BasePresenter {
        void addAlbumPhoto(AlbumInfo albumInfo, String images);
        void uploadImages(List<ImageItem> imageInfoList);
        void updateAlbum();
    }
}
