/*
 * Dagger component that injects a PlayTimeControlActivity from PlayTimeControlModule, caching
 * PerActivity-scoped bindings for the lifetime of one component instance.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.PlayTimeControlModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.PlayTimeControlActivity;

import dagger.Component;

@PerActivity
@Component(modules = PlayTimeControlModule.class)
public interface PlayTimeControlComponent {

    void inject(PlayTimeControlActivity activity);

}
