/*
 * Supplies the PlayControlAdapter by calling PlayControlModule.providePlayControlAdapter on each
 * get(). The factory keeps only the module it was created with.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.PlayControlAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayControlModule_ProvidePlayControlAdapterFactory implements Factory<PlayControlAdapter> {
  private final PlayControlModule module;

  public PlayControlModule_ProvidePlayControlAdapterFactory(PlayControlModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PlayControlAdapter get() {
    // checkNotNull passes a non-null adapter through unchanged and throws a NullPointerException
    // otherwise.
    return Preconditions.checkNotNull(
        module.providePlayControlAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayControlAdapter> create(PlayControlModule module) {
    return new PlayControlModule_ProvidePlayControlAdapterFactory(module);
  }
}
