/*
 * Builds AddressBookContract.Presenter objects for the message person list. get resolves a
 * RemoteRepository and a LocalRepository from their providers and passes them to
 * MessagePersonListModule.provideAddressBookPresenter. That method always constructs a new
 * MessagePersonListPresenter around the module's view. Nothing is cached here, so repeated get
 * calls give separate presenters unless a caching wrapper sits in front.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagePersonListModule_ProvideAddressBookPresenterFactory
    implements Factory<AddressBookContract.Presenter> {
  private final MessagePersonListModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public MessagePersonListModule_ProvideAddressBookPresenterFactory(
      MessagePersonListModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // These asserts only fire when assertions are enabled. Otherwise a null provider is kept and
    // fails later, inside get.
    assert module != null;
    this.module = module;
    assert remoteRepositoryProvider != null;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public AddressBookContract.Presenter get() {
    // Remote is resolved before local, following the module method's parameter order. A null
    // presenter is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAddressBookPresenter(
            remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressBookContract.Presenter> create(
      MessagePersonListModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new MessagePersonListModule_ProvideAddressBookPresenterFactory(
        module, remoteRepositoryProvider, localRepositoryProvider);
  }
}
