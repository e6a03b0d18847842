/*
 * Fragment-scoped Dagger component that injects ClassNewsModule bindings into ClassNewsFragment,
 * declared by its single inject method.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.ClassNewsModule;
import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.ClassNewsFragment;

import dagger.Component;

@PerFragment
@Component(modules = {ClassNewsModule.class})
public interface ClassNewsComponent {
    void inject(ClassNewsFragment fragment);
}
