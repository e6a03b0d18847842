/*
 * Hands Dagger a MessageAdapter. Each get() resolves a LocalRepository and passes it to
 * MessageSendBoxModule.provideMessageAdapter. That method builds a new MessageAdapter from the
 * module's view, this repository and the literal 0.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.support.adapter.MessageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageSendBoxModule_ProvideMessageAdapterFactory implements Factory<MessageAdapter> {
  private final MessageSendBoxModule module;
  private final Provider<LocalRepository> localRepositoryProvider;

  public MessageSendBoxModule_ProvideMessageAdapterFactory(
      MessageSendBoxModule module, Provider<LocalRepository> localRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public MessageAdapter get() {
    // Every call creates a new adapter through the module and rejects null with
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideMessageAdapter(localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageAdapter> create(
      MessageSendBoxModule module, Provider<LocalRepository> localRepositoryProvider) {
    return new MessageSendBoxModule_ProvideMessageAdapterFactory(module, localRepositoryProvider);
  }
}
