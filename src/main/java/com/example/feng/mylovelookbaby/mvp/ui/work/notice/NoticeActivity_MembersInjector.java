/*
 * Fills the three @Inject fields of NoticeActivity from Dagger providers. The constructor, or
 * create, keeps one provider per field. injectMembers rejects a null activity, then calls get() on
 * each provider and writes presenter, adapter and fRefreshManager straight into the activity,
 * whose fields have no access modifier and share this package. Each static injectX method assigns
 * one field from the provider it is handed.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.notice;

import com.example.feng.mylovelookbaby.mvp.domain.work.notice.NoticeContract;
import com.example.feng.mylovelookbaby.support.adapter.NoticeAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeActivity_MembersInjector implements MembersInjector<NoticeActivity> {
  private final Provider<NoticeContract.Presenter> presenterProvider;

  private final Provider<NoticeAdapter> adapterProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public NoticeActivity_MembersInjector(
      Provider<NoticeContract.Presenter> presenterProvider,
      Provider<NoticeAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    // Checked only when Java assertions are enabled; a null provider otherwise surfaces at the
    // first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert fRefreshManagerProvider != null;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  /**
   * Static factory that just calls the constructor.
   */
  public static MembersInjector<NoticeActivity> create(
      Provider<NoticeContract.Presenter> presenterProvider,
      Provider<NoticeAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new NoticeActivity_MembersInjector(
        presenterProvider, adapterProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(NoticeActivity instance) {
    // Rejects a null target with an explicit message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A provider is asked again on each injection, so a second call can replace the objects set by
    // the first.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Assigns presenter alone, without the null check done in injectMembers.
   */
  public static void injectPresenter(
      NoticeActivity instance, Provider<NoticeContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      NoticeActivity instance, Provider<NoticeAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectFRefreshManager(
      NoticeActivity instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}
