/*
 * Dagger component that injects a SignInActivity from SignInModule, with PerActivity-scoped
 * bindings cached for each component instance.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.SignInModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.signin.SignInActivity;

import dagger.Component;

@PerActivity
@Component(modules = SignInModule.class)
public interface SignInComponent {

    void inject(SignInActivity activity);

}
