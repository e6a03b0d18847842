/*
 * Supplies a LocalRepository by calling AddressBookModule.provideLocalRepository on every get,
 * then rejecting a null result. This class has no dependencies beyond the module.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressBookModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final AddressBookModule module;

  public AddressBookModule_ProvideLocalRepositoryFactory(AddressBookModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    // A module that returns null causes a NullPointerException carrying this message instead of
    // injecting null.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(AddressBookModule module) {
    return new AddressBookModule_ProvideLocalRepositoryFactory(module);
  }
}
