/*
 * Hands Dagger a MessageAdapter. Each get() resolves a LocalRepository from its provider, hands it
 * to MessageReceiveBoxModule.provideMessageAdapter and rejects a null adapter. The repository
 * provider is read again on every get(), so whether adapters share one repository depends on how
 * that provider is scoped.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.support.adapter.MessageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageReceiveBoxModule_ProvideMessageAdapterFactory implements Factory<MessageAdapter> {
  private final MessageReceiveBoxModule module;
  private final Provider<LocalRepository> localRepositoryProvider;

  public MessageReceiveBoxModule_ProvideMessageAdapterFactory(
      MessageReceiveBoxModule module, Provider<LocalRepository> localRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public MessageAdapter get() {
    // A null adapter from the module raises NullPointerException with the message below instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.provideMessageAdapter(localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageAdapter> create(
      MessageReceiveBoxModule module, Provider<LocalRepository> localRepositoryProvider) {
    return new MessageReceiveBoxModule_ProvideMessageAdapterFactory(module, localRepositoryProvider);
  }
}
