/*
 * Fills the three @Inject fields of MessagePersonListActivity (presenter, adapter,
 * fRefreshManager) from Dagger providers. create or the constructor stores one provider per field.
 * injectMembers then calls get() on each provider and writes the result into the instance. The
 * static inject methods set a single field from a given provider.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookContract;
import com.example.feng.mylovelookbaby.support.adapter.MessagePersonListAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagePersonListActivity_MembersInjector implements MembersInjector<MessagePersonListActivity> {
  private final Provider<AddressBookContract.Presenter> presenterProvider;
  private final Provider<MessagePersonListAdapter> adapterProvider;
  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public MessagePersonListActivity_MembersInjector(
      Provider<AddressBookContract.Presenter> presenterProvider,
      Provider<MessagePersonListAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert fRefreshManagerProvider != null;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  public static MembersInjector<MessagePersonListActivity> create(
      Provider<AddressBookContract.Presenter> presenterProvider,
      Provider<MessagePersonListAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new MessagePersonListActivity_MembersInjector(
        presenterProvider, adapterProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(MessagePersonListActivity instance) {
    // Rejects a null activity with an explicit message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so what the activity receives depends on the provider's
    // scope.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Sets only the presenter and leaves the other fields unchanged; unlike injectMembers, it does
   * not check the instance for null.
   */
  public static void injectPresenter(
      MessagePersonListActivity instance,
      Provider<AddressBookContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      MessagePersonListActivity instance, Provider<MessagePersonListAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectFRefreshManager(
      MessagePersonListActivity instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}
