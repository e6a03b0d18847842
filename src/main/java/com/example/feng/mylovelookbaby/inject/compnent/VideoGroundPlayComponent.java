/*
 * Dagger component that injects a VideoGroundPlayActivity from VideoGroundPlayModule, caching
 * PerActivity-scoped bindings for as long as the component lives.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.VideoGroundPlayModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoGroundPlayActivity;

import dagger.Component;

@PerActivity
@Component(modules = VideoGroundPlayModule.class)
public interface VideoGroundPlayComponent {

    void inject(VideoGroundPlayActivity activity);

}
