/*
 * Supplies the RemoteRepository from WorkModule on each get() call by calling
 * provideRemoteRepository(). A null result is rejected at once with a NullPointerException, and
 * create() builds one instance per module.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkModule_ProvideRemoteRepositoryFactory
    implements Factory<RemoteRepository> {
  private final WorkModule module;

  public WorkModule_ProvideRemoteRepositoryFactory(WorkModule module) {
    // The assert runs only when assertions are enabled; otherwise a null module goes unnoticed
    // until get() dereferences it.
    assert module != null;
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(WorkModule module) {
    return new WorkModule_ProvideRemoteRepositoryFactory(module);
  }
}
