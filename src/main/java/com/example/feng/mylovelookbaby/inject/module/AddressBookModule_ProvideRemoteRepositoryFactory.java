/*
 * Supplies a RemoteRepository by calling AddressBookModule.provideRemoteRepository on every get,
 * then rejecting a null result. The module is the only state this class holds.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressBookModule_ProvideRemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final AddressBookModule module;

  public AddressBookModule_ProvideRemoteRepositoryFactory(AddressBookModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // injection.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(AddressBookModule module) {
    return new AddressBookModule_ProvideRemoteRepositoryFactory(module);
  }
}
