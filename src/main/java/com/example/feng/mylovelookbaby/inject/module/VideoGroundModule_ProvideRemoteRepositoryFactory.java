/*
 * Hands out whatever VideoGroundModule.provideRemoteRepository returns. It calls that method anew
 * on each get() and rejects null with a NullPointerException.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoGroundModule_ProvideRemoteRepositoryFactory
    implements Factory<RemoteRepository> {
  private final VideoGroundModule module;

  public VideoGroundModule_ProvideRemoteRepositoryFactory(VideoGroundModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    // Whether repeated calls yield one shared object depends on RemoteRepositoryImpl.getInstance,
    // not on this factory, which keeps nothing.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(VideoGroundModule module) {
    return new VideoGroundModule_ProvideRemoteRepositoryFactory(module);
  }
}
