/*
 * Dagger component that injects a SchoolNewsFragment from SchoolNewsModule, holding
 * PerFragment-scoped bindings once per component instance for reuse.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.SchoolNewsModule;
import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.SchoolNewsFragment;

import dagger.Component;

@PerFragment
@Component(modules = SchoolNewsModule.class)
public interface SchoolNewsComponent {

    void inject(SchoolNewsFragment fragment);

}
