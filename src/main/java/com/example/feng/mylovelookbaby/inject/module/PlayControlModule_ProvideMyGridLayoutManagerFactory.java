/*
 * Hands out the MyGridLayoutManager that PlayControlModule.provideMyGridLayoutManager builds.
 * Nothing is cached here, so every get() asks the module again.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayControlModule_ProvideMyGridLayoutManagerFactory implements Factory<MyGridLayoutManager> {
  private final PlayControlModule module;

  public PlayControlModule_ProvideMyGridLayoutManagerFactory(PlayControlModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MyGridLayoutManager get() {
    // Throws a NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideMyGridLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyGridLayoutManager> create(PlayControlModule module) {
    return new PlayControlModule_ProvideMyGridLayoutManagerFactory(module);
  }
}
