/*
 * Fills the three injected fields of ShowAlbumActivity from providers. The constructor keeps one
 * provider per field, and injectMembers rejects a null activity, then takes one value from each
 * provider in field order. The static inject methods set a single field each. The non-null asserts
 * in the constructor are checked only when assertions are enabled.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.album;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.ShowAlbumPresenter;
import com.example.feng.mylovelookbaby.support.adapter.ShowAlbumAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowAlbumActivity_MembersInjector implements MembersInjector<ShowAlbumActivity> {
  private final Provider<ShowAlbumAdapter> adapterProvider;
  private final Provider<ShowAlbumPresenter> presenterProvider;
  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public ShowAlbumActivity_MembersInjector(
      Provider<ShowAlbumAdapter> adapterProvider,
      Provider<ShowAlbumPresenter> presenterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert fRefreshManagerProvider != null;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  /**
   * Factory wrapper that returns a new injector over the same three providers.
   */
  public static MembersInjector<ShowAlbumActivity> create(
      Provider<ShowAlbumAdapter> adapterProvider,
      Provider<ShowAlbumPresenter> presenterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new ShowAlbumActivity_MembersInjector(
        adapterProvider, presenterProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(ShowAlbumActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() may build a new object or return a shared one, depending on how the component
    // binds that type.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field helpers do no null check on the activity.
   */
  public static void injectAdapter(
      ShowAlbumActivity instance, Provider<ShowAlbumAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(
      ShowAlbumActivity instance, Provider<ShowAlbumPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectFRefreshManager(
      ShowAlbumActivity instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}
