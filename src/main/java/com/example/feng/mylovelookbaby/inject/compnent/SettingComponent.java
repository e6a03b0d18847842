/*
 * Dagger component that injects a SettingActivity from SettingModule, sharing PerActivity-scoped
 * instances only within one built component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.SettingModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.init.SettingActivity;

import dagger.Component;

@PerActivity
@Component(modules = SettingModule.class)
public interface SettingComponent {

    void inject(SettingActivity activity);

}
