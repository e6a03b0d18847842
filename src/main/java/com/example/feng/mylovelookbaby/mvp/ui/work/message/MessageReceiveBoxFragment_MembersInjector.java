/*
 * Fills the three @Inject fields of MessageReceiveBoxFragment from providers. injectMembers takes
 * one value from each provider per call, while each static helper sets a single field. The
 * providers are stored once in the constructor and reused for every injection.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import com.example.feng.mylovelookbaby.mvp.domain.work.message.MessageContract;
import com.example.feng.mylovelookbaby.support.adapter.MessageAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageReceiveBoxFragment_MembersInjector
    implements MembersInjector<MessageReceiveBoxFragment> {
  /**
   * Each provider is asked for a value on every injection, so the provider alone decides whether
   * the same presenter, adapter or manager comes back.
   */
  private final Provider<MessageContract.Presenter> presenterProvider;

  private final Provider<MessageAdapter> adapterProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public MessageReceiveBoxFragment_MembersInjector(
      Provider<MessageContract.Presenter> presenterProvider,
      Provider<MessageAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider fails
    // later, when get() is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert fRefreshManagerProvider != null;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  public static MembersInjector<MessageReceiveBoxFragment> create(
      Provider<MessageContract.Presenter> presenterProvider,
      Provider<MessageAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new MessageReceiveBoxFragment_MembersInjector(
        presenterProvider, adapterProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(MessageReceiveBoxFragment instance) {
    // A null fragment is rejected before any provider is asked, so no values are created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Sets only one field, for callers that inject members one at a time.
   */
  public static void injectPresenter(
      MessageReceiveBoxFragment instance, Provider<MessageContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      MessageReceiveBoxFragment instance, Provider<MessageAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectFRefreshManager(
      MessageReceiveBoxFragment instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}
