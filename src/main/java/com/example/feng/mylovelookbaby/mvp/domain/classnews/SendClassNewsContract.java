/*
 * Defines the contract between the post-composing screen and its presenter: the presenter uploads
 * picked images and sends the post text with an image string, and the view receives the upload's
 * response string.
 */
package com.example.feng.mylovelookbaby.mvp.domain.classnews;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

public interface SendClassNewsContract {
    interface View extends BaseView {
        void uploadImagesSuccess(String imagesUrl);
    }

    interface Presenter extends BasePresenter {
        void sendClassNews(String info, String grdeImages);

        void uploadImages(List<ImageItem> imageInfoList);
    }
}
