/*
 * Declares the view and presenter pair for clocking in and out. The presenter fetches the school's
 * sign-in settings for a location and today's record, then submits work or off-work times.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.signin;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.SignInInfo;
import com.example.feng.mylovelookbaby.mvp.model.SignInNeedInfo;

public interface SignInContract {
    interface View extends BaseView {

        void signInWorkSuccess(String workTime, int workStatus);

        /**
         * isNeed is the flag given to getCurDayRecord, passed through unchanged.
         */
        void getDataSuccess(SignInNeedInfo signInNeedInfo, SignInInfo signInInfo, boolean isNeed);
    }

    interface Presenter extends BasePresenter {

        void signInWork(SignInInfo signInInfo, String workTime, int workStatus);

        void signInRest(SignInInfo signInInfo, String restTime, int restStatus, int workStatus);

        void getData(double mLatitude, double mLongitude);

        void getCurDayRecord(SignInNeedInfo signInNeedInfo, boolean isNeed);
    }
}
