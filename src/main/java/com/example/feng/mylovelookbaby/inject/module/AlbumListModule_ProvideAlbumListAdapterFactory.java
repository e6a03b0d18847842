/*
 * Supplies an AlbumListAdapter by calling AlbumListModule.provideAlbumListAdapter on every get. A
 * null result is turned into a NullPointerException.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.AlbumListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlbumListModule_ProvideAlbumListAdapterFactory implements Factory<AlbumListAdapter> {
  private final AlbumListModule module;

  public AlbumListModule_ProvideAlbumListAdapterFactory(AlbumListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AlbumListAdapter get() {
    // The null check fires with this message if provideAlbumListAdapter returns null, so consumers
    // never receive null.
    return Preconditions.checkNotNull(
        module.provideAlbumListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlbumListAdapter> create(AlbumListModule module) {
    return new AlbumListModule_ProvideAlbumListAdapterFactory(module);
  }
}
