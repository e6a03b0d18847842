/*
 * Sets the single presenter field of NoticeAddActivity from a Dagger provider. injectMembers
 * rejects a null activity and then assigns presenterProvider.get(); injectPresenter does the same
 * for one call, without the null check.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.notice;

import com.example.feng.mylovelookbaby.mvp.domain.work.notice.NoticeContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeAddActivity_MembersInjector implements MembersInjector<NoticeAddActivity> {
  private final Provider<NoticeContract.Presenter> presenterProvider;

  public NoticeAddActivity_MembersInjector(
      Provider<NoticeContract.Presenter> presenterProvider) {
    // Runs only with Java assertions enabled; a null provider otherwise fails at injection time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NoticeAddActivity> create(
      Provider<NoticeContract.Presenter> presenterProvider) {
    return new NoticeAddActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NoticeAddActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again rather than reusing an earlier presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      NoticeAddActivity instance, Provider<NoticeContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
