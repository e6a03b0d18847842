/*
 * Builds the address-book presenter for the injection graph. Each get call pulls one
 * RemoteRepository and one LocalRepository from the providers fixed at construction, passes both
 * to AddressBookModule.provideAddressBookPresenter, and rejects a null result. Whether the
 * repositories are shared or fresh on each call depends on the providers handed in, not on this
 * class.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideAddressBookPresenterFactory implements Factory<AddressBookContract.Presenter> {
  private final AddressBookModule module;
  private final Provider<RemoteRepository> remoteRepositoryProvider;
  private final Provider<LocalRepository> localRepositoryProvider;

  public AddressBookModule_ProvideAddressBookPresenterFactory(AddressBookModule module,
      Provider<RemoteRepository> remoteRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {
    // These asserts take effect only with assertions enabled. Otherwise a null provider is kept
    // and surfaces as a NullPointerException when get calls it.
    assert module != null;
    this.module = module;
    assert remoteRepositoryProvider != null;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public AddressBookContract.Presenter get() {
    // Java evaluates arguments left to right, so the remote repository is obtained before the
    // local one. A provider that throws stops the call before the module method runs.
    return Preconditions.checkNotNull(
        module.provideAddressBookPresenter(remoteRepositoryProvider.get(), localRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressBookContract.Presenter> create(AddressBookModule module,
      Provider<RemoteRepository> remoteRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {
    // Returns the factory typed as Factory, so callers depend only on get and not on this concrete
    // class.
    return new AddressBookModule_ProvideAddressBookPresenterFactory(module, remoteRepositoryProvider, localRepositoryProvider);
  }
}
