/*
 * Sets the three injected fields of AddressBookActivity from providers held by this injector.
 * injectMembers rejects a null activity and then pulls one value from each provider, in order
 * presenter, adapter and refresh manager. create is a static factory for the same constructor. The
 * static inject methods set a single field each and skip the null check.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.addressbook;

import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookContract;
import com.example.feng.mylovelookbaby.support.adapter.AddressBookAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressBookActivity_MembersInjector
    implements MembersInjector<AddressBookActivity> {
  private final Provider<AddressBookContract.Presenter> presenterProvider;

  private final Provider<AddressBookAdapter> adapterProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public AddressBookActivity_MembersInjector(
      Provider<AddressBookContract.Presenter> presenterProvider,
      Provider<AddressBookAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert fRefreshManagerProvider != null;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  public static MembersInjector<AddressBookActivity> create(
      Provider<AddressBookContract.Presenter> presenterProvider,
      Provider<AddressBookAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new AddressBookActivity_MembersInjector(
        presenterProvider, adapterProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(AddressBookActivity instance) {
    // The explicit check turns a null activity into a clear NullPointerException before any
    // provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Each static helper assigns one field directly, so a null instance fails on the assignment
   * rather than with a message.
   */
  public static void injectPresenter(
      AddressBookActivity instance, Provider<AddressBookContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      AddressBookActivity instance, Provider<AddressBookAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectFRefreshManager(
      AddressBookActivity instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}
