/*
 * Declares the settings screen's MVP contract. The view shows a User and refreshes. The presenter
 * covers single-field profile edits, two-stage image changes (upload the file, then record the
 * returned address), the remember-password flag, update checks and logout.
 */
package com.example.feng.mylovelookbaby.mvp.domain.init.setting;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.User;

import java.io.File;
import java.util.ArrayList;

/**
 * desc   : 设置界面契约类
 */

public interface SettingContract {

    /**
     * 数据返回
     */
    interface View extends BaseView {

        void showInfo(User user);

        void update();
    }

    /**
     * 请求操作
     */
    interface Presenter extends BasePresenter {

        void getData();

        void setIsRememberPassword(boolean remember);

        /**
         * before holds the current comma-separated logo value, so its second entry can be kept
         * when only one file is replaced.
         */
        void uploadSchoolIconImage(ArrayList<File> images, String before);

        void updateSchoolIconImage(String resultString);

        void uploadUserHeadImage(String image);

        void updateUserHeadImage(String resultString);

        void updateUserHeadName(String name);

        void updateUserBirthTime(long dateTime, String birthTime);

        void updateUserEducation(int education);

        void updateUserSex(int sex);

        void updateUser(User user);

        void updateUserPassword(String passwordOld, String passwordNew);

        void checkUpdate();

        void logout();
    }
}
