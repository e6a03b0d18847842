/*
 * Fills MessageSendBoxFragment's presenter, adapter and fRefreshManager fields from three
 * providers kept since construction. injectMembers sets all three per call, while each static
 * helper sets one.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import com.example.feng.mylovelookbaby.mvp.domain.work.message.MessageContract;
import com.example.feng.mylovelookbaby.support.adapter.MessageAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageSendBoxFragment_MembersInjector
    implements MembersInjector<MessageSendBoxFragment> {
  /**
   * Every injection calls get() again, so the provider alone decides whether a fresh or shared
   * instance is returned.
   */
  private final Provider<MessageContract.Presenter> presenterProvider;

  private final Provider<MessageAdapter> adapterProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public MessageSendBoxFragment_MembersInjector(
      Provider<MessageContract.Presenter> presenterProvider,
      Provider<MessageAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    // These checks run only with assertions enabled; without them a null provider shows up at the
    // first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert fRefreshManagerProvider != null;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  public static MembersInjector<MessageSendBoxFragment> create(
      Provider<MessageContract.Presenter> presenterProvider,
      Provider<MessageAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new MessageSendBoxFragment_MembersInjector(
        presenterProvider, adapterProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(MessageSendBoxFragment instance) {
    // A null target fails fast, before any provider creates a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Single-field injection, for callers that set members one by one.
   */
  public static void injectPresenter(
      MessageSendBoxFragment instance, Provider<MessageContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      MessageSendBoxFragment instance, Provider<MessageAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectFRefreshManager(
      MessageSendBoxFragment instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}
