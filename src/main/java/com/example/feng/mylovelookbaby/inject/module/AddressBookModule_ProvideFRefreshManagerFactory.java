/*
 * Supplies an FRefreshManager for the address-book screen. Each get call takes the presenter and
 * the adapter from their providers and hands both to AddressBookModule.provideFRefreshManager.
 * Both dependencies must resolve before the manager is built, so any failure in the presenter or
 * adapter provider surfaces here.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookContract;
import com.example.feng.mylovelookbaby.support.adapter.AddressBookAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideFRefreshManagerFactory implements Factory<FRefreshManager> {
  private final AddressBookModule module;
  private final Provider<AddressBookContract.Presenter> presenterProvider;
  private final Provider<AddressBookAdapter> adapterProvider;

  public AddressBookModule_ProvideFRefreshManagerFactory(AddressBookModule module,
      Provider<AddressBookContract.Presenter> presenterProvider,
      Provider<AddressBookAdapter> adapterProvider) {
    // The asserts are checked only with assertions enabled; without them a null provider fails
    // later, inside get.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {
    // The presenter provider is called before the adapter provider. A null manager from the module
    // throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(AddressBookModule module,
      Provider<AddressBookContract.Presenter> presenterProvider,
      Provider<AddressBookAdapter> adapterProvider) {
    return new AddressBookModule_ProvideFRefreshManagerFactory(module, presenterProvider, adapterProvider);
  }
}
