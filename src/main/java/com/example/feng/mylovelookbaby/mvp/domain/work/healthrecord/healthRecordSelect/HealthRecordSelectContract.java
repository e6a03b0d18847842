/*
 * Contract between the health-record selection view and its presenter. The presenter loads class
 * data through getData and getMember, and the view receives either a child list or an error
 * string.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthRecordSelect;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.BabyInfo;

import java.util.List;

public interface HealthRecordSelectContract {
    interface View extends BaseView {

        void refreshFaild(String errorMsg);

        void refreshSuccess(List<BabyInfo> babyInfos);
    }

    interface Presenter extends BasePresenter {
        void getData();

       void getMember(List<BabyInfo> tempList);
    }
}
