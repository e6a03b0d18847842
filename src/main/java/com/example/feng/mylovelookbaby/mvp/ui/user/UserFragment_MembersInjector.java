/*
 * Fills the three injected fields of a UserFragment (adapter, presenter and fRefreshManager) by
 * calling get() on the matching provider for each. The constructor stores one provider per field,
 * and create() is a static way to call it. injectMembers sets all three fields in one call, while
 * each static inject method sets only its own field.
 */
package com.example.feng.mylovelookbaby.mvp.ui.user;

import com.example.feng.mylovelookbaby.mvp.domain.user.UserContract;
import com.example.feng.mylovelookbaby.support.adapter.UserAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFragment_MembersInjector implements MembersInjector<UserFragment> {
  private final Provider<UserAdapter> adapterProvider;

  private final Provider<UserContract.Presenter> presenterProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public UserFragment_MembersInjector(
      Provider<UserAdapter> adapterProvider,
      Provider<UserContract.Presenter> presenterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    // These asserts check for null providers only when Java assertions are enabled; otherwise a
    // null provider fails later, at the first get().
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert fRefreshManagerProvider != null;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  public static MembersInjector<UserFragment> create(
      Provider<UserAdapter> adapterProvider,
      Provider<UserContract.Presenter> presenterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new UserFragment_MembersInjector(
        adapterProvider, presenterProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(UserFragment instance) {
    // A null target is rejected with an explicit NullPointerException before any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do no null check on the instance.
   */
  public static void injectAdapter(UserFragment instance, Provider<UserAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(
      UserFragment instance, Provider<UserContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectFRefreshManager(
      UserFragment instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}
