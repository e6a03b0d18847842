/*
 * Dagger component that injects a PlayControlFragment from PlayControlModule. It uses the
 * PerFragment scope, so scoped bindings live as long as this component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.PlayControlModule;
import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.PlayControlFragment;

import dagger.Component;

@PerFragment
@Component(modules = PlayControlModule.class)
public interface PlayControlComponent {

    void inject(PlayControlFragment fragment);

}
