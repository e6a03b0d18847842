/*
 * Sets the presenter field of a SignInActivity from a Dagger Provider. The constructor or create
 * stores the provider once. Each injectMembers call then takes one presenter from it and assigns
 * it, and a null activity is refused with a NullPointerException. The static injectPresenter does
 * the same assignment without that null check.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.signin;

import com.example.feng.mylovelookbaby.mvp.domain.work.signin.SignInContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<SignInContract.Presenter> presenterProvider;

  public SignInActivity_MembersInjector(Provider<SignInContract.Presenter> presenterProvider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider is accepted here
    // and only fails when get() is called on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignInActivity> create(
      Provider<SignInContract.Presenter> presenterProvider) {
    return new SignInActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SignInActivity instance, Provider<SignInContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
