/*
 * Assigns the presenter of a SignInMonthActivity from a stored Provider of
 * SignInMonthContract.Presenter. injectMembers rejects a null activity before assigning. The
 * static injectPresenter assigns directly, using the provider passed in rather than the stored
 * one.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.signin;

import com.example.feng.mylovelookbaby.mvp.domain.work.signin.signinmonth.SignInMonthContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInMonthActivity_MembersInjector implements MembersInjector<SignInMonthActivity> {
  private final Provider<SignInMonthContract.Presenter> presenterProvider;

  public SignInMonthActivity_MembersInjector(
      Provider<SignInMonthContract.Presenter> presenterProvider) {
    // This check is active only with assertions enabled, so a null provider can otherwise be
    // stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignInMonthActivity> create(
      Provider<SignInMonthContract.Presenter> presenterProvider) {
    return new SignInMonthActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignInMonthActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks the provider again, so injecting the same activity a second time replaces
    // its presenter with whatever the provider returns at that point.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SignInMonthActivity instance, Provider<SignInMonthContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
