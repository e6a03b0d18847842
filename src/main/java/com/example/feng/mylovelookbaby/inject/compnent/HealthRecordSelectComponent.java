package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.HealthRecordSelectModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordSelectActivity;

import dagger.Component;

/**
 * 健康档案选择的Component，连接inject与modules的桥梁
 */
@PerActivity
@Component(modules = HealthRecordSelectModule.class)
public interface HealthRecordSelectComponent {
    /**
     * 将数据注入健康档案选择的Activity
     *
     * @param activity 健康档案选择的Activity
     */
    void inject(HealthRecordSelectActivity activity);
}
