package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.DeviceListlModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol.DeviceListActivity;

import dagger.Component;

/**
 * 班级管理（设备列表）Component，连接inject与modules的桥梁
 */
@PerActivity
@Component(modules = DeviceListlModule.class)
public interface DeviceListComponent {
    /**
     * 将数据注入至DeviceListActivity
     *
     * @param activity DeviceListActivity
     */
    void inject(DeviceListActivity activity);
}
