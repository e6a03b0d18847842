/*
 * Declares the contract between the class member screen and its presenter. The presenter loads the
 * selected class and reports back through refreshSuccess or refreshFaild, and deleteClick and
 * deleteSuccess both carry a member together with its list position.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.classmember;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.ClassMemberInfo;

import java.util.List;

/**
 * 类名：ClassMemberContract.java
 * 全局：班级成员页面协议
 */

public interface ClassMemberContract {

    interface View extends BaseView {

        /**
         * 刷新成功
         */
        void refreshSuccess(ClassInfo classInfo,List<ClassMemberInfo> classInfoList);

        /**
         * 刷新失败
         * @param msg
         */
        void refreshFaild(String msg);

        void deleteSuccess(ClassMemberInfo classMemberInfo,int position);
    }


    interface Presenter extends BasePresenter {

        void deleteClick(ClassMemberInfo classMemberInfo, int position);

        void getData();
    }

}
