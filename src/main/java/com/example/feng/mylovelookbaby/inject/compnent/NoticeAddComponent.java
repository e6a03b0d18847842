/*
 * Dagger component that injects a NoticeAddActivity from NoticeModule. PerActivity-scoped bindings
 * are created once per component instance and then reused.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.NoticeModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.notice.NoticeAddActivity;

import dagger.Component;

@PerActivity
@Component(modules = NoticeModule.class)
public interface NoticeAddComponent {

    void inject(NoticeAddActivity activity);

}
