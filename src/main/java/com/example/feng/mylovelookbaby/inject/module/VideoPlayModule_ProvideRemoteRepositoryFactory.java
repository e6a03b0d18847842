/*
 * Returns VideoPlayModule.provideRemoteRepository() on each get(), and a null result throws
 * NullPointerException with the message below.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPlayModule_ProvideRemoteRepositoryFactory
    implements Factory<RemoteRepository> {
  private final VideoPlayModule module;

  public VideoPlayModule_ProvideRemoteRepositoryFactory(VideoPlayModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    // Nothing is cached here; any sharing depends on RemoteRepositoryImpl.getInstance.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(VideoPlayModule module) {
    return new VideoPlayModule_ProvideRemoteRepositoryFactory(module);
  }
}
