/*
 * Provides the RemoteRepository by calling PlayControlModule.provideRemoteRepository whenever
 * get() is invoked; create builds a factory around a given module.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayControlModule_ProvideRemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final PlayControlModule module;

  public PlayControlModule_ProvideRemoteRepositoryFactory(PlayControlModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    // A null return throws a NullPointerException here, so the module method must yield an
    // instance on every call.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(PlayControlModule module) {
    return new PlayControlModule_ProvideRemoteRepositoryFactory(module);
  }
}
