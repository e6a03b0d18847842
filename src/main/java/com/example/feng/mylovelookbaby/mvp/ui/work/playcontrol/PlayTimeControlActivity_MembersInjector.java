/*
 * Assigns PlayTimeControlActivity's presenter, adapter and refresh manager from the providers
 * given to the constructor. injectMembers rejects a null activity, then fills all three fields in
 * that order. Each static inject method fills one field. The writes are direct, so the fields must
 * stay visible within this package.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl.PlayTimeControlContract;
import com.example.feng.mylovelookbaby.support.adapter.PlayTimeControlAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayTimeControlActivity_MembersInjector
    implements MembersInjector<PlayTimeControlActivity> {
  private final Provider<PlayTimeControlContract.Presenter> presenterProvider;

  private final Provider<PlayTimeControlAdapter> adapterProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public PlayTimeControlActivity_MembersInjector(
      Provider<PlayTimeControlContract.Presenter> presenterProvider,
      Provider<PlayTimeControlAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider fails later, when
    // get is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert fRefreshManagerProvider != null;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  /**
   * Static factory that only forwards the three providers to the constructor.
   */
  public static MembersInjector<PlayTimeControlActivity> create(
      Provider<PlayTimeControlContract.Presenter> presenterProvider,
      Provider<PlayTimeControlAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new PlayTimeControlActivity_MembersInjector(
        presenterProvider, adapterProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(PlayTimeControlActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Sets only the presenter, leaving the other fields untouched.
   */
  public static void injectPresenter(
      PlayTimeControlActivity instance,
      Provider<PlayTimeControlContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      PlayTimeControlActivity instance, Provider<PlayTimeControlAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectFRefreshManager(
      PlayTimeControlActivity instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}
