/*
 * Contract for the monthly sign-in screen: the presenter loads the user and fetches month or day
 * records by a date string, and the view receives the user and each result along with that same
 * string.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.signin.signinmonth;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.SignInInfo;
import com.example.feng.mylovelookbaby.mvp.model.SignInMonthInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;

public interface SignInMonthContract {

    interface View extends BaseView {
        void showUserInfo(User user);

        /**
         * The day string is the one the presenter was called with, so the view can match each
         * result to its request.
         */
        void getDaySuccess(String day, SignInInfo info);
        void getMonthSuccess(String month, SignInMonthInfo info);
    }

    interface Presenter extends BasePresenter {
        void getData(String day);
        void getDayRecord(String day);
    }
}
