/*
 * Returns VideoGroundPageModule.provideRemoteRepository() on each get() and turns a null result
 * into a NullPointerException with the message below.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoGroundPageModule_ProvideRemoteRepositoryFactory
    implements Factory<RemoteRepository> {
  private final VideoGroundPageModule module;

  public VideoGroundPageModule_ProvideRemoteRepositoryFactory(VideoGroundPageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    // Nothing is kept between calls; any sharing of the repository comes from
    // RemoteRepositoryImpl.getInstance.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(VideoGroundPageModule module) {
    return new VideoGroundPageModule_ProvideRemoteRepositoryFactory(module);
  }
}
