/*
 * Fills LoginActivity's loginPresenter field from a Dagger Provider. injectMembers first rejects a
 * null activity with a NullPointerException and then asks the provider for a presenter. The static
 * injectLoginPresenter makes the same assignment, but takes the provider per call and does not
 * check the activity for null.
 */
package com.example.feng.mylovelookbaby.mvp.ui.init;

import com.example.feng.mylovelookbaby.mvp.domain.init.login.LoginContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginContract.Presenter> loginPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginContract.Presenter> loginPresenterProvider) {
    // This assert runs only when Java assertions are enabled; otherwise a null provider is stored,
    // and it fails only at get().
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginContract.Presenter> loginPresenterProvider) {
    return new LoginActivity_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether two activities share one presenter depends on
    // how the provider is scoped.
    instance.loginPresenter = loginPresenterProvider.get();
  }

  public static void injectLoginPresenter(
      LoginActivity instance, Provider<LoginContract.Presenter> loginPresenterProvider) {
    instance.loginPresenter = loginPresenterProvider.get();
  }
}
