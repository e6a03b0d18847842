/*
 * Supplies the album list FRefreshManager. Each get call fetches the presenter and the adapter
 * from their providers and passes both to AlbumListModule.provideFRefreshManager, which installs
 * listeners that capture those two objects. Whichever instances the providers return at that
 * moment are the ones refresh and load-more act on.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumListPresenter;
import com.example.feng.mylovelookbaby.support.adapter.AlbumListAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlbumListModule_ProvideFRefreshManagerFactory implements Factory<FRefreshManager> {
  private final AlbumListModule module;
  private final Provider<AlbumListPresenter> presenterProvider;
  private final Provider<AlbumListAdapter> adapterProvider;

  public AlbumListModule_ProvideFRefreshManagerFactory(AlbumListModule module,
      Provider<AlbumListPresenter> presenterProvider,
      Provider<AlbumListAdapter> adapterProvider) {
    // The asserts run only with assertions enabled. Otherwise a null provider is stored and only
    // fails at get.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {
    // The presenter is fetched first, then the adapter. A null manager from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(AlbumListModule module,
      Provider<AlbumListPresenter> presenterProvider,
      Provider<AlbumListAdapter> adapterProvider) {
    return new AlbumListModule_ProvideFRefreshManagerFactory(module, presenterProvider, adapterProvider);
  }
}
