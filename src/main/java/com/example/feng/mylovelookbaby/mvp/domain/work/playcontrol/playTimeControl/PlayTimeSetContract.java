/*
 * Declares the view and presenter pair for adding one time period to a video; on success the view
 * receives the video and the new entry.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.mvp.model.VideoManagerSwitch;

/**
 * 视频时间段设置
 */
public interface PlayTimeSetContract {
    interface View extends BaseView {

        void addTimeSuccess(VideoInfo videoInfo, VideoManagerSwitch switchBean);
    }

    interface Presenter extends BasePresenter {

        void addTime(VideoInfo videoInfo, String startTime, String endTime);
    }
}
