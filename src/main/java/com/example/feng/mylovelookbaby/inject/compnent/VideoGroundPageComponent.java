/*
 * Dagger component that injects a VideoGroundPageFragment from VideoGroundPageModule, so a page
 * fragment given its own component gets its own PerFragment-scoped instances.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.VideoGroundPageModule;
import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoGroundPageFragment;

import dagger.Component;

@PerFragment
@Component(modules = VideoGroundPageModule.class)
public interface VideoGroundPageComponent {

    void inject(VideoGroundPageFragment pageFragment);

}
