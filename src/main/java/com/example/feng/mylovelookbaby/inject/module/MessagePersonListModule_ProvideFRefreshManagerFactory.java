/*
 * Provides the FRefreshManager for the message person list. It resolves the presenter and the
 * adapter from their providers and passes both to MessagePersonListModule.provideFRefreshManager.
 * That method builds a new manager on every call, so each get here produces a separate manager
 * bound to the module's refresh layout.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookContract;
import com.example.feng.mylovelookbaby.support.adapter.MessagePersonListAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagePersonListModule_ProvideFRefreshManagerFactory
    implements Factory<FRefreshManager> {
  private final MessagePersonListModule module;

  /**
   * The presenter obtained from this provider is the one whose getData the refresh listener calls.
   */
  private final Provider<AddressBookContract.Presenter> presenterProvider;

  private final Provider<MessagePersonListAdapter> adapterProvider;

  public MessagePersonListModule_ProvideFRefreshManagerFactory(
      MessagePersonListModule module,
      Provider<AddressBookContract.Presenter> presenterProvider,
      Provider<MessagePersonListAdapter> adapterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {
    // The presenter is resolved before the adapter, and a null manager is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(
      MessagePersonListModule module,
      Provider<AddressBookContract.Presenter> presenterProvider,
      Provider<MessagePersonListAdapter> adapterProvider) {
    return new MessagePersonListModule_ProvideFRefreshManagerFactory(
        module, presenterProvider, adapterProvider);
  }
}
