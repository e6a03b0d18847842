/*
 * Declares the health record screen contract: the presenter takes a date through setCurTime and
 * loads that day's records in getData, and the view gets a list of children or an error message.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.BabyInfo;

import java.util.List;

/**
 * 类名：HealthRecordContract.java
 * 全局：健康记录页面协议层
 */

public interface HealthRecordContract {

    interface View extends BaseView {
        /**
         * A null list is passed when the server returns no records.
         */
        void refreshSuccess(List<BabyInfo> lstResult);

        void refreshFaild(String msg);
    }

    interface Presenter extends BasePresenter {
        void setCurTime(String curTime);

        void getData();
    }
}
