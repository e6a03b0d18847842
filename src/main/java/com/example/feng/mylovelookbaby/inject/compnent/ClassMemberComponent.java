/*
 * Activity-scoped Dagger component that injects ClassMemberModule bindings into
 * ClassMemberActivity, declared by its single inject method.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.ClassMemberModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.classmember.ClassMemberActivity;

import dagger.Component;

@PerActivity
@Component(modules = {ClassMemberModule.class})
public interface ClassMemberComponent {
    void inject(ClassMemberActivity activity);
}
