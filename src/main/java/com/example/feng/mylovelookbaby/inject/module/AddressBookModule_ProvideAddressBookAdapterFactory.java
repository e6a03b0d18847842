/*
 * Supplies an AddressBookAdapter to the injection graph. Each get call delegates to
 * AddressBookModule.provideAddressBookAdapter, and this class keeps no cached instance of its own.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.AddressBookAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressBookModule_ProvideAddressBookAdapterFactory implements Factory<AddressBookAdapter> {
  private final AddressBookModule module;

  public AddressBookModule_ProvideAddressBookAdapterFactory(AddressBookModule module) {
    // The assert runs only when the JVM has assertions enabled. Without them, a null module is
    // stored and fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public AddressBookAdapter get() {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(
        module.provideAddressBookAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressBookAdapter> create(AddressBookModule module) {
    return new AddressBookModule_ProvideAddressBookAdapterFactory(module);
  }
}
