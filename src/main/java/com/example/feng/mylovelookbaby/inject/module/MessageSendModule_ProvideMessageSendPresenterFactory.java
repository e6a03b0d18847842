/*
 * Hands Dagger a MessageSendContract.Presenter. Each get() resolves the remote repository, then
 * the local one, and passes both to MessageSendModule.provideMessageSendPresenter. That method
 * builds a new MessageSendPresenter around the module's view.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.message.messagesend.MessageSendContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageSendModule_ProvideMessageSendPresenterFactory implements Factory<MessageSendContract.Presenter> {
  private final MessageSendModule module;
  private final Provider<RemoteRepository> remoteRepositoryProvider;
  private final Provider<LocalRepository> localRepositoryProvider;

  public MessageSendModule_ProvideMessageSendPresenterFactory(
      MessageSendModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // Checked only when assertions are enabled. Otherwise a null is stored here and fails as
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert remoteRepositoryProvider != null;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public MessageSendContract.Presenter get() {
    // Nothing is cached, so each call produces a separate presenter; a null return is rejected
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideMessageSendPresenter(remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageSendContract.Presenter> create(
      MessageSendModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new MessageSendModule_ProvideMessageSendPresenterFactory(module, remoteRepositoryProvider, localRepositoryProvider);
  }
}
