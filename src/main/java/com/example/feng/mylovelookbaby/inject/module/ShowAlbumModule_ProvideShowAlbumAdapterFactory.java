/*
 * Hands Dagger a ShowAlbumAdapter by calling the module's provideShowAlbumAdapter on every get(),
 * keeping no instance here, and rejects a null result with NullPointerException.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.ShowAlbumAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowAlbumModule_ProvideShowAlbumAdapterFactory
    implements Factory<ShowAlbumAdapter> {
  private final ShowAlbumModule module;

  public ShowAlbumModule_ProvideShowAlbumAdapterFactory(ShowAlbumModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ShowAlbumAdapter get() {
    return Preconditions.checkNotNull(
        module.provideShowAlbumAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShowAlbumAdapter> create(ShowAlbumModule module) {
    return new ShowAlbumModule_ProvideShowAlbumAdapterFactory(module);
  }
}
