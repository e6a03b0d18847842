/*
 * Resolves RemoteRepository for injection by forwarding each get call to the module's
 * provideRemoteRepository. The static create method is only a shortcut for the constructor.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthRecordSelectModule_ProvideRemoteRepositoryFactory
    implements Factory<RemoteRepository> {
  private final HealthRecordSelectModule module;

  public HealthRecordSelectModule_ProvideRemoteRepositoryFactory(HealthRecordSelectModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    // A null result fails fast here with a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(HealthRecordSelectModule module) {
    return new HealthRecordSelectModule_ProvideRemoteRepositoryFactory(module);
  }
}
