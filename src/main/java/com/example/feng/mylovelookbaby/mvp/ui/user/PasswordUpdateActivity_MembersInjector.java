/*
 * Assigns PasswordUpdateActivity's presenter field from a Provider. The constructor asserts that
 * the provider is not null, and create wraps it. injectMembers throws NullPointerException for a
 * null activity and otherwise calls get() on every injection.
 */
package com.example.feng.mylovelookbaby.mvp.ui.user;

import com.example.feng.mylovelookbaby.mvp.domain.init.setting.SettingContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordUpdateActivity_MembersInjector implements MembersInjector<PasswordUpdateActivity> {
  private final Provider<SettingContract.Presenter> presenterProvider;

  public PasswordUpdateActivity_MembersInjector(
      Provider<SettingContract.Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PasswordUpdateActivity> create(
      Provider<SettingContract.Presenter> presenterProvider) {
    return new PasswordUpdateActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PasswordUpdateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; whether the same presenter comes back depends on how the
    // provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant taking its provider directly, with no null check on the activity.
   */
  public static void injectPresenter(
      PasswordUpdateActivity instance, Provider<SettingContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
