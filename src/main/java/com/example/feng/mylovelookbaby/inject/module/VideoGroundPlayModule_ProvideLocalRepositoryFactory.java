/*
 * Returns VideoGroundPlayModule.provideLocalRepository() on each get(). That call asks the
 * module's view for attachView(), and a null result throws NullPointerException with this message.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoGroundPlayModule_ProvideLocalRepositoryFactory
    implements Factory<LocalRepository> {
  private final VideoGroundPlayModule module;

  public VideoGroundPlayModule_ProvideLocalRepositoryFactory(VideoGroundPlayModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    // No instance is kept here between calls.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(VideoGroundPlayModule module) {
    return new VideoGroundPlayModule_ProvideLocalRepositoryFactory(module);
  }
}
