/*
 * Contract for the video play screen. The view receives comment pages from a refresh or a
 * load-more, each with a failure variant, and confirmations for a like or a comment that carry the
 * list position. The presenter pages comments, sends likes, comments and watch counts, and uploads
 * a screenshot bitmap, then records the returned address with updateScreenshot.
 */
package com.example.feng.mylovelookbaby.mvp.domain.videoground.videogroudplay;

import android.graphics.Bitmap;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.CommentInfo;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;

import java.util.List;

public interface VideoGroundPlayContract {


    interface View extends BaseView {
        void loadMoreSuccess(List<CommentInfo> commentInfos);

        void loadMoreFaild(String errorMsg);

        void refreshSuccess(List<CommentInfo> commentInfos);

        void refreshFaild(String errorMsg);

        void pointSuccess(VideoInfo videoInfo, int clickPosition);

        void commentSuccess(String comment, VideoInfo videoInfo, int position);
    }

    interface Presenter extends BasePresenter {
        void getData(boolean isRefresh, VideoInfo videoInfo);

        void pointClick(VideoInfo videoInfo, int position);

        void commentClick(String comment, VideoInfo videoInfo, int position);

        void addWatchClick(VideoInfo videoInfo, int minute);

        void uploadScreenshot(Bitmap startBitmap, VideoInfo videoInfo);

        void updateScreenshot(String address, VideoInfo videoInfo);
    }
}
