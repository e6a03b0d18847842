/*
 * Returns VideoGroundPlayModule.provideRemoteRepository() on each get(), and a null result throws
 * NullPointerException with the message below.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoGroundPlayModule_ProvideRemoteRepositoryFactory
    implements Factory<RemoteRepository> {
  private final VideoGroundPlayModule module;

  public VideoGroundPlayModule_ProvideRemoteRepositoryFactory(VideoGroundPlayModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    // Any sharing of the repository across calls comes from RemoteRepositoryImpl.getInstance,
    // since this factory stores nothing.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(VideoGroundPlayModule module) {
    return new VideoGroundPlayModule_ProvideRemoteRepositoryFactory(module);
  }
}
