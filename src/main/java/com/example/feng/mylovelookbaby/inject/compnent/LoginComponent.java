package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.LoginModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.init.LoginActivity;

import dagger.Component;

/**
 * Login的Component，连接inject与modules的桥梁
 */
@PerActivity
@Component(modules = LoginModule.class)
public interface LoginComponent {
    /**
     * 将数据注入LoginActivity
     *
     * @param activity 登录的Activity
     */
    void inject(LoginActivity activity);
}
