package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.HealthRecordModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordActivity;

import dagger.Component;

/**
 * 健康档案的Component，连接inject与modules的桥梁
 */
@PerActivity
@Component(modules = HealthRecordModule.class)
public interface HealthRecordComponent {
    /**
     * 将数据注入健康档案的Activity
     *
     * @param activity 健康档案的Activity
     */
    void inject(HealthRecordActivity activity);
}
