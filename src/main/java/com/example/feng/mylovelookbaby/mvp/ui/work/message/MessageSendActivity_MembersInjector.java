/*
 * Supplies MessageSendActivity's presenter field from a stored provider, either through
 * injectMembers or through the static injectPresenter helper.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import com.example.feng.mylovelookbaby.mvp.domain.work.message.messagesend.MessageSendContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageSendActivity_MembersInjector
    implements MembersInjector<MessageSendActivity> {
  private final Provider<MessageSendContract.Presenter> presenterProvider;

  public MessageSendActivity_MembersInjector(
      Provider<MessageSendContract.Presenter> presenterProvider) {
    // The assert only runs with assertions enabled, so otherwise a null provider only shows up
    // when get() is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageSendActivity> create(
      Provider<MessageSendContract.Presenter> presenterProvider) {
    return new MessageSendActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageSendActivity instance) {
    // A null activity is rejected before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MessageSendActivity instance, Provider<MessageSendContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
