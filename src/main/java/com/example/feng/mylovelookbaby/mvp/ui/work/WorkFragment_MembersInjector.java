/*
 * Sets WorkFragment's package-private presenter field from a Provider, calling get() once per
 * injection. create only wraps the constructor; injectMembers rejects a null fragment, while
 * injectPresenter does the same assignment statically without that check. The constructor's assert
 * runs only when assertions are enabled.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work;

import com.example.feng.mylovelookbaby.mvp.domain.work.WorkContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkFragment_MembersInjector implements MembersInjector<WorkFragment> {
  private final Provider<WorkContract.Presenter> presenterProvider;

  public WorkFragment_MembersInjector(Provider<WorkContract.Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkFragment> create(Provider<WorkContract.Presenter> presenterProvider) {
    return new WorkFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(WorkFragment instance, Provider<WorkContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
