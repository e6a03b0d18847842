/*
 * Dagger component that injects a PlayTimeSetlActivity from PlayTimeSetModule. Each built
 * component keeps its own single instance of each PerActivity-scoped binding.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.PlayTimeSetModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.PlayTimeSetlActivity;

import dagger.Component;

@PerActivity
@Component(modules = PlayTimeSetModule.class)
public interface PlayTimeSetComponent {

    void inject(PlayTimeSetlActivity activity);

}
