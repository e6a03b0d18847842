/*
 * Hands Dagger a MessageContract.Presenter. Each get() resolves the remote repository and then the
 * local one, and passes them to MessageSendBoxModule.provideMessagePresenter. That method
 * constructs a new MessagePresenter with 0, the module's view and both repositories.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.message.MessageContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageSendBoxModule_ProvideMessagePresenterFactory implements Factory<MessageContract.Presenter> {
  private final MessageSendBoxModule module;
  private final Provider<RemoteRepository> remoteRepositoryProvider;
  private final Provider<LocalRepository> localRepositoryProvider;

  public MessageSendBoxModule_ProvideMessagePresenterFactory(
      MessageSendBoxModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // Enforced only with assertions enabled. Otherwise null arguments are stored and surface as
    // NullPointerException on get().
    assert module != null;
    this.module = module;
    assert remoteRepositoryProvider != null;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public MessageContract.Presenter get() {
    // Because the module calls new on each invocation, every get() returns a separate presenter
    // unless this factory is wrapped by some caching provider.
    return Preconditions.checkNotNull(
        module.provideMessagePresenter(remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageContract.Presenter> create(
      MessageSendBoxModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new MessageSendBoxModule_ProvideMessagePresenterFactory(module, remoteRepositoryProvider, localRepositoryProvider);
  }
}
