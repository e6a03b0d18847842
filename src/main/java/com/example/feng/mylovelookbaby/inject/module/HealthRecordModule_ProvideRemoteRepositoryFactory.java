/*
 * Supplies the remote repository by calling the module's provideRemoteRepository, which returns
 * RemoteRepositoryImpl.getInstance(). A null result throws a NullPointerException.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthRecordModule_ProvideRemoteRepositoryFactory
    implements Factory<RemoteRepository> {
  private final HealthRecordModule module;

  public HealthRecordModule_ProvideRemoteRepositoryFactory(HealthRecordModule module) {
    // Checked only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(HealthRecordModule module) {
    return new HealthRecordModule_ProvideRemoteRepositoryFactory(module);
  }
}
