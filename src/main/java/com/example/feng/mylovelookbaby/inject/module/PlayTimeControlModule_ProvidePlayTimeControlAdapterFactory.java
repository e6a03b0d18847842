/*
 * Provides the PlayTimeControlAdapter by delegating to
 * PlayTimeControlModule.providePlayTimeControlAdapter. That method constructs a new adapter around
 * the module's stored view on every call.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.PlayTimeControlAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayTimeControlModule_ProvidePlayTimeControlAdapterFactory implements Factory<PlayTimeControlAdapter> {
  private final PlayTimeControlModule module;

  public PlayTimeControlModule_ProvidePlayTimeControlAdapterFactory(PlayTimeControlModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PlayTimeControlAdapter get() {
    // A null from the module becomes a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        module.providePlayTimeControlAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayTimeControlAdapter> create(PlayTimeControlModule module) {
    return new PlayTimeControlModule_ProvidePlayTimeControlAdapterFactory(module);
  }
}
