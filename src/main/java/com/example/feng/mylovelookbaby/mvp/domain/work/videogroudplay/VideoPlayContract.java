/*
 * Declares a two-step screenshot flow: uploadScreenshot sends a bitmap to the image server, and
 * updateScreenshot then records the returned URL for a video's channel.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.videogroudplay;

import android.graphics.Bitmap;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;

public interface VideoPlayContract {

    interface Presenter extends BasePresenter {
        void uploadScreenshot(Bitmap bitmap, VideoInfo videoInfo);
        /**
         * imageUrl is the image URL returned by the upload.
         */
        void updateScreenshot(String imageUrl, VideoInfo videoInfo);
    }
}
