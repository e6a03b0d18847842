/*
 * Supplies an AlbumAdapter by calling AlbumModule.provideAlbumAdapter on every get. A null result
 * is rejected with NullPointerException.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.AlbumAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlbumModule_ProvideAlbumAdapterFactory implements Factory<AlbumAdapter> {
  private final AlbumModule module;

  public AlbumModule_ProvideAlbumAdapterFactory(AlbumModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AlbumAdapter get() {
    // If the module returns null, this throws NullPointerException with the message rather than
    // injecting null.
    return Preconditions.checkNotNull(
        module.provideAlbumAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlbumAdapter> create(AlbumModule module) {
    return new AlbumModule_ProvideAlbumAdapterFactory(module);
  }
}
