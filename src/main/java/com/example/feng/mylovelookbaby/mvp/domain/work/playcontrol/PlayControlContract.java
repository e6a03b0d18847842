/*
 * Defines the video play-control screen's MVP contract. The presenter loads the video channel
 * list, fetches a play address for one channel and toggles whether a channel is open. The view
 * receives the list, the address or the toggled item.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;

import java.util.List;

public interface PlayControlContract {
    interface Presenter extends BasePresenter {
        void getData();

        void getPlayUrl(VideoInfo videoInfo, int position);

        void editChannelName(VideoInfo videoInfo, int position);

        void setIsOpen(VideoInfo videoInfo, int position);
    }

    interface View extends BaseView {
        void refreshSuccess(List<VideoInfo> videoInfos);

        void refreshFaild(String errorMsg);

        void getPlayUrlSuccess(VideoInfo videoInfo, int position, String paly_url);

        void setIsOpenSuccess(VideoInfo videoInfo, int position);

    }
}
