/*
 * Dagger component that injects a SignInMonthActivity from SignInMonthModule. PerActivity-scoped
 * bindings exist once for each component that is built.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.SignInMonthModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.signin.SignInMonthActivity;

import dagger.Component;

@PerActivity
@Component(modules = SignInMonthModule.class)
public interface SignInMonthComponent {

    void inject(SignInMonthActivity activity);

}
