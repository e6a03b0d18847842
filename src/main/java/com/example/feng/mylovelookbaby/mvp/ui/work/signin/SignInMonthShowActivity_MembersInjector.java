/*
 * Fills the presenter field of SignInMonthShowActivity from a provider of
 * SignInMonthContract.Presenter, the same presenter type the list-style month screen uses.
 * presenterProvider is set once in the constructor. injectMembers checks the instance for null and
 * then assigns. The static injectPresenter assigns from whatever provider it is given.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.signin;

import com.example.feng.mylovelookbaby.mvp.domain.work.signin.signinmonth.SignInMonthContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for the calendar screen.
 */
public final class SignInMonthShowActivity_MembersInjector implements MembersInjector<SignInMonthShowActivity> {
  private final Provider<SignInMonthContract.Presenter> presenterProvider;

  public SignInMonthShowActivity_MembersInjector(
      Provider<SignInMonthContract.Presenter> presenterProvider) {
    // This check is active only with assertions enabled. Without them, a null provider is stored
    // and fails later when get() is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignInMonthShowActivity> create(
      Provider<SignInMonthContract.Presenter> presenterProvider) {
    return new SignInMonthShowActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignInMonthShowActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() on every call means injecting the same activity again overwrites its
    // presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SignInMonthShowActivity instance, Provider<SignInMonthContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
