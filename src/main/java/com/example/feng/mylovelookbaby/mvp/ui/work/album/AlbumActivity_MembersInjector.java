/*
 * Fills AlbumActivity's three injected fields from providers. The constructor, or the static
 * create, stores one provider per field, and injectMembers calls get on each one and assigns the
 * result directly to the activity. Those fields are assigned from this class, which is why they
 * are package-visible rather than private. The static inject methods set one field at a time.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.album;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumPresenter;
import com.example.feng.mylovelookbaby.support.adapter.AlbumAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumActivity_MembersInjector implements MembersInjector<AlbumActivity> {
  private final Provider<AlbumAdapter> adapterProvider;
  private final Provider<AlbumPresenter> presenterProvider;
  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public AlbumActivity_MembersInjector(
      Provider<AlbumAdapter> adapterProvider,
      Provider<AlbumPresenter> presenterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    // Java checks these asserts only when assertions are enabled; otherwise a null provider fails
    // only when get is called on it.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert fRefreshManagerProvider != null;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  public static MembersInjector<AlbumActivity> create(
      Provider<AlbumAdapter> adapterProvider,
      Provider<AlbumPresenter> presenterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new AlbumActivity_MembersInjector(
        adapterProvider, presenterProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(AlbumActivity instance) {
    // A null activity fails with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are filled in the order adapter, presenter, refresh manager, and each one
    // receives whatever its provider's get returns.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Sets only the adapter, pulling one value from the given provider.
   */
  public static void injectAdapter(AlbumActivity instance, Provider<AlbumAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(
      AlbumActivity instance, Provider<AlbumPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectFRefreshManager(
      AlbumActivity instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}
