/*
 * Dagger component that injects a SendClassNewsActivity from SendClassNewsModule.
 * PerActivity-scoped bindings are built on first use and reused within this component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.SendClassNewsModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.SendClassNewsActivity;

import dagger.Component;

@PerActivity
@Component(modules = SendClassNewsModule.class)
public interface SendClassNewsComponent {

    void inject(SendClassNewsActivity classNewsActivity);

}
