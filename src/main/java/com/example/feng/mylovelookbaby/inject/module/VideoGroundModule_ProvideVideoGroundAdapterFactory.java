/*
 * Produces a VideoGroundAdapter through VideoGroundModule.provideVideoGroundAdapter. That method
 * constructs a new adapter bound to the module's view, so each get() here returns a distinct
 * instance.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.VideoGroundAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoGroundModule_ProvideVideoGroundAdapterFactory
    implements Factory<VideoGroundAdapter> {
  private final VideoGroundModule module;

  public VideoGroundModule_ProvideVideoGroundAdapterFactory(VideoGroundModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VideoGroundAdapter get() {
    // A null return becomes a NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        module.provideVideoGroundAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoGroundAdapter> create(VideoGroundModule module) {
    return new VideoGroundModule_ProvideVideoGroundAdapterFactory(module);
  }
}
