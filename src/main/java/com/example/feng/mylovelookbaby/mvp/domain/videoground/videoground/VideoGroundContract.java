/*
 * Defines the video square screen: the view gets refreshed or appended pages of videos, error text
 * for each kind of failure, and a URL to play, while the presenter has one paged fetch that a
 * refresh restarts and a load-more continues.
 */
package com.example.feng.mylovelookbaby.mvp.domain.videoground.videoground;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;

import java.util.List;

/**
 * Description：视频广场
 */
public interface VideoGroundContract {
    /**
     * Success and failure come in refresh and load-more pairs so the screen can replace or append
     * its list; loadMoreSuccess may receive null when there is no further page.
     */
    interface View extends BaseView {
        /**
         * 刷新成功
         *
         * @param videoInfos
         */
        void refreshSuccess(List<VideoInfo> videoInfos);

        /**
         * 刷新失败
         *
         * @param errorMsg
         */
        void refreshFaild(String errorMsg);

        /**
         * 加载更多成功
         *
         * @param videoInfos
         */
        void loadMoreSuccess(List<VideoInfo> videoInfos);

        /**
         * 加载更多失败
         *
         * @param errorMsg
         */
        void loadMoreFaild(String errorMsg);

        /**
         * 视频播放
         * @param url
         */
        void playVideo(String url);
    }

    interface Presenter extends BasePresenter {
        /**
         * 获取列表
         *
         * @param isRefresh 是否刷新
         * @param typeId
         */
        void getData(boolean isRefresh, int typeId);
    }
}
