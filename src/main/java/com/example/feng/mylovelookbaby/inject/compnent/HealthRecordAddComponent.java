package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.HealthRecordAddModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordAddActivity;

import dagger.Component;

/**
 * 健康档案添加的Component，连接inject与modules的桥梁
 */
@PerActivity
@Component(modules = HealthRecordAddModule.class)
public interface HealthRecordAddComponent {
    /**
     * 将数据注入健康档案添加的Activity
     *
     * @param activity 健康档案添加的Activity
     */
    void inject(HealthRecordAddActivity activity);
}
