/*
 * Dagger component that injects a PasswordUpdateActivity, using SettingModule as its binding
 * source under the PerActivity scope, apart from SettingComponent's instances.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.SettingModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.user.PasswordUpdateActivity;

import dagger.Component;

@PerActivity
@Component(modules = SettingModule.class)
public interface SettingPWComponent {

    void inject(PasswordUpdateActivity activity);

}
