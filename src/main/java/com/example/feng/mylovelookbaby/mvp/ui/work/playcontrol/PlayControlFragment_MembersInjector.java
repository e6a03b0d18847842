/*
 * Assigns PlayControlFragment's presenter, adapter, grid layout manager and refresh manager from
 * the Dagger providers it is built with. injectMembers rejects a null fragment, then takes one
 * value from each provider in that order and writes it straight into the package-visible field.
 * Each static inject method sets a single field the same way. The fields must stay non-private and
 * in this package for these direct writes to compile.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlContract;
import com.example.feng.mylovelookbaby.support.adapter.PlayControlAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayControlFragment_MembersInjector
    implements MembersInjector<PlayControlFragment> {
  private final Provider<PlayControlContract.Presenter> presenterProvider;

  private final Provider<PlayControlAdapter> adapterProvider;

  private final Provider<MyGridLayoutManager> myGridLayoutManagerProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public PlayControlFragment_MembersInjector(
      Provider<PlayControlContract.Presenter> presenterProvider,
      Provider<PlayControlAdapter> adapterProvider,
      Provider<MyGridLayoutManager> myGridLayoutManagerProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider shows
    // up later as a NullPointerException from get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert myGridLayoutManagerProvider != null;
    this.myGridLayoutManagerProvider = myGridLayoutManagerProvider;
    assert fRefreshManagerProvider != null;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  /**
   * Static factory that only forwards its four providers to the constructor.
   */
  public static MembersInjector<PlayControlFragment> create(
      Provider<PlayControlContract.Presenter> presenterProvider,
      Provider<PlayControlAdapter> adapterProvider,
      Provider<MyGridLayoutManager> myGridLayoutManagerProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new PlayControlFragment_MembersInjector(
        presenterProvider, adapterProvider, myGridLayoutManagerProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(PlayControlFragment instance) {
    // A null fragment fails here, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.myGridLayoutManager = myGridLayoutManagerProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Sets only the presenter, for callers that inject fields one by one.
   */
  public static void injectPresenter(
      PlayControlFragment instance, Provider<PlayControlContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      PlayControlFragment instance, Provider<PlayControlAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectMyGridLayoutManager(
      PlayControlFragment instance, Provider<MyGridLayoutManager> myGridLayoutManagerProvider) {
    instance.myGridLayoutManager = myGridLayoutManagerProvider.get();
  }

  public static void injectFRefreshManager(
      PlayControlFragment instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}
