/*
 * Dagger component that injects a VideoPlayActivity from VideoPlayModule. PerActivity-scoped
 * bindings are created once per component instance.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.VideoPlayModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoPlayActivity;

import dagger.Component;

@PerActivity
@Component(modules = VideoPlayModule.class)
public interface VideoPlayComponent {

    void inject(VideoPlayActivity activity);

}
