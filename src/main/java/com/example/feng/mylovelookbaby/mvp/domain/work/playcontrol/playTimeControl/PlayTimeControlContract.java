/*
 * Pairs a view and presenter for adding and deleting time periods on a video, and each presenter
 * request has a matching view method that receives its success result.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.mvp.model.VideoManagerSwitch;

/**
 * 教学实时播放暂停时间设置
 */
public interface PlayTimeControlContract {
    interface View extends BaseView {

        void addTimeSuccess(VideoInfo videoInfo, VideoManagerSwitch switchBean);

        /**
         * position is the value the caller gave to deleteTime, handed back unchanged.
         */
        void deleteTimeSuccess(VideoManagerSwitch switchBean, int position);
    }

    interface Presenter extends BasePresenter {

        void addTime(VideoInfo videoInfo, String startTime, String endTime);

        void deleteTime(VideoManagerSwitch switchBean, int position);
    }
}
