/*
 * Dagger component that injects a VideoGroundFragment from VideoGroundModule. PerFragment-scoped
 * bindings are reused for the lifetime of one component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.VideoGroundModule;
import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoGroundFragment;

import dagger.Component;

@PerFragment
@Component(modules = VideoGroundModule.class)
public interface VideoGroundComponent {

    void inject(VideoGroundFragment fragment);

}
