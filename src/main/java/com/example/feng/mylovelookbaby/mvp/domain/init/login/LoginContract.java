/*
 * Declares the login screen's MVP pair: the view prefills the account and password fields and
 * reacts to a finished login, and the presenter starts a login from the typed credentials.
 */
package com.example.feng.mylovelookbaby.mvp.domain.init.login;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;

/**
 * desc   : 登陆界面契约类
 */

public interface LoginContract {

    interface View extends BaseView {

        void showInfo(String account, String password);

        void loginSuccess();
    }

    interface Presenter extends BasePresenter {

        void login(String account, String password);
    }
}
