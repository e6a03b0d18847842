/*
 * Defines the class list screen: the presenter loads every class the user belongs to and stores or
 * reads the user's default class, and the view shows the list or an error.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work;

import android.support.annotation.Nullable;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.db.bean.ClassData;

import java.util.List;

/**
 * Description：班级列表
 */
public interface WorkContract {
    /**
     * refreshSuccess can carry a non-null error message together with a partial list when only
     * some classes loaded.
     */
    interface View extends BaseView {

        /**
         * 班级列表刷新设置
         */
        void refreshSuccess(List<ClassData> classDataList,@Nullable String errorMsg);

        /**
         * 刷新失败
         *
         * @param errorMsg
         */
        void refreshFaild(String errorMsg);
    }

    interface Presenter extends BasePresenter {

        /**
         * 获取列表
         */
        void getData();

        /**
         * 获取班级，成功后保存到数据库，并显示
         */
        void getClassInfo(String classId);

        /**
         * 设置默认
         * @param classData
         */
        void setDefaultClassId(ClassData classData);

        /**
         * 获取默认
         */
        String getDefaultClassId();
    }
}
