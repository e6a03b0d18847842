/*
 * Factory that builds an FRefreshManager on each get. It first resolves a presenter and an adapter
 * from the two providers it holds, then passes them to AddAlbumPhotoModule.provideFRefreshManager.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.AddAlbumPhotoPresenter;
import com.example.feng.mylovelookbaby.support.adapter.AddAlbumPhotoAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddAlbumPhotoModule_ProvideFRefreshManagerFactory
    implements Factory<FRefreshManager> {
  private final AddAlbumPhotoModule module;
  /**
   * These are held as providers rather than instances, so the scoping those providers apply
   * decides whether the presenter and adapter are shared or new on each get.
   */
  private final Provider<AddAlbumPhotoPresenter> presenterProvider;
  private final Provider<AddAlbumPhotoAdapter> adapterProvider;

  public AddAlbumPhotoModule_ProvideFRefreshManagerFactory(
      AddAlbumPhotoModule module,
      Provider<AddAlbumPhotoPresenter> presenterProvider,
      Provider<AddAlbumPhotoAdapter> adapterProvider) {
    // These asserts run only when assertions are enabled. Without them, a null argument surfaces
    // later, when get dereferences it.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {
    // Arguments evaluate left to right, so the presenter is obtained before the adapter. A null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(
      AddAlbumPhotoModule module,
      Provider<AddAlbumPhotoPresenter> presenterProvider,
      Provider<AddAlbumPhotoAdapter> adapterProvider) {
    return new AddAlbumPhotoModule_ProvideFRefreshManagerFactory(
        module, presenterProvider, adapterProvider);
  }
}
