/*
 * Contract for the video ground page: the presenter's getData fetches a list of VideoTypeInfo, and
 * the view takes that list or a failure message.
 */
package com.example.feng.mylovelookbaby.mvp.domain.videoground;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.VideoTypeInfo;

import java.util.List;

public interface VideoGroundPageContract {

    interface Presenter extends BasePresenter {
        void getData();
    }

    interface View extends BaseView {
        void getDataSuccess(List<VideoTypeInfo> videoTypeInfos);

        void getDataFaild(String msg);
    }
}
