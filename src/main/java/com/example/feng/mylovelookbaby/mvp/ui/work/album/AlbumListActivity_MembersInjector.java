/*
 * Fills AlbumListActivity's three injected fields from providers. The constructor, or the static
 * create, keeps one provider per field, and injectMembers calls get on each one and writes the
 * result straight into the activity. Those fields are assigned from this class, so they must not
 * be private. The static inject methods each set a single field from the provider passed in.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.album;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumListPresenter;
import com.example.feng.mylovelookbaby.support.adapter.AlbumListAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumListActivity_MembersInjector implements MembersInjector<AlbumListActivity> {
  private final Provider<AlbumListAdapter> adapterProvider;
  private final Provider<AlbumListPresenter> presenterProvider;
  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public AlbumListActivity_MembersInjector(
      Provider<AlbumListAdapter> adapterProvider,
      Provider<AlbumListPresenter> presenterProvider,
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

  public static MembersInjector<AlbumListActivity> create(
      Provider<AlbumListAdapter> adapterProvider,
      Provider<AlbumListPresenter> presenterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new AlbumListActivity_MembersInjector(
        adapterProvider, presenterProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(AlbumListActivity instance) {
    // A null activity fails with a NullPointerException before any provider is used.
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
  public static void injectAdapter(AlbumListActivity instance,
      Provider<AlbumListAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(AlbumListActivity instance,
      Provider<AlbumListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectFRefreshManager(AlbumListActivity instance,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}
