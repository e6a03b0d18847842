/*
 * Dagger component that injects a NoticeActivity from the same NoticeModule used for the add
 * screen, with PerActivity scoping per component instance.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.NoticeModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.notice.NoticeActivity;

import dagger.Component;

@PerActivity
@Component(modules = NoticeModule.class)
public interface NoticeComponent {

    void inject(NoticeActivity activity);

}
