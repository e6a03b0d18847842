/*
 * Hands Dagger a MessageContract.Presenter by forwarding to
 * MessageReceiveBoxModule.provideMessagePresenter. It holds the module plus a remote and a local
 * repository provider. Each get() resolves the remote repository first and the local one second,
 * and passes them in that argument order.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.message.MessageContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageReceiveBoxModule_ProvideMessagePresenterFactory implements Factory<MessageContract.Presenter> {
  private final MessageReceiveBoxModule module;
  private final Provider<RemoteRepository> remoteRepositoryProvider;
  private final Provider<LocalRepository> localRepositoryProvider;

  public MessageReceiveBoxModule_ProvideMessagePresenterFactory(
      MessageReceiveBoxModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // These checks run only when assertions are enabled. Without them a null module or provider is
    // kept and only fails with NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert remoteRepositoryProvider != null;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public MessageContract.Presenter get() {
    // The module's result is checked for null and not cached, so every call invokes the module
    // method again.
    return Preconditions.checkNotNull(
        module.provideMessagePresenter(remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageContract.Presenter> create(
      MessageReceiveBoxModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new MessageReceiveBoxModule_ProvideMessagePresenterFactory(module, remoteRepositoryProvider, localRepositoryProvider);
  }
}
