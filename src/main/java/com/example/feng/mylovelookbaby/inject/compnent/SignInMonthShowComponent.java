/*
 * Dagger component that injects a SignInMonthShowActivity, drawing on the same SignInMonthModule
 * as SignInMonthComponent but holding its own PerActivity-scoped instances.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.SignInMonthModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.signin.SignInMonthShowActivity;

import dagger.Component;

@PerActivity
@Component(modules = SignInMonthModule.class)
public interface SignInMonthShowComponent {

    void inject(SignInMonthShowActivity activity);

}
