/*
 * Contract between the user screen and its presenter: the view takes a head image, a name, a full
 * User and refresh results, and the presenter's getData loads the user to show.
 */
package com.example.feng.mylovelookbaby.mvp.domain.user;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.User;

public interface UserContract {

    interface View extends BaseView {

        void showHeadImage(String headUrl);

        void showName(String name);

        void showInfo(User users);

        void refreshSuccess(User users);

        void refreshFaild(String errorMsg);

    }

    interface Presenter extends BasePresenter {

        void getData();
    }


}
