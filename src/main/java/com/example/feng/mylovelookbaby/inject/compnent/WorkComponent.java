/*
 * Dagger component that injects a WorkFragment from WorkModule, holding PerFragment-scoped
 * bindings once per component instance.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.WorkModule;
import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.ui.work.WorkFragment;

import dagger.Component;

@PerFragment
@Component(modules = WorkModule.class)
public interface WorkComponent {

    void inject(WorkFragment fragment);

}
