/*
 * Hands Dagger an FRefreshManager by forwarding to MessageReceiveBoxModule.provideFRefreshManager.
 * The constructor or create() stores the module and two providers. Each get() takes a presenter
 * first and then an adapter from those providers, passes both to the module and rejects a null
 * result.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.message.MessageContract;
import com.example.feng.mylovelookbaby.support.adapter.MessageAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageReceiveBoxModule_ProvideFRefreshManagerFactory implements Factory<FRefreshManager> {
  private final MessageReceiveBoxModule module;
  private final Provider<MessageContract.Presenter> presenterProvider;
  private final Provider<MessageAdapter> adapterProvider;

  public MessageReceiveBoxModule_ProvideFRefreshManagerFactory(
      MessageReceiveBoxModule module,
      Provider<MessageContract.Presenter> presenterProvider,
      Provider<MessageAdapter> adapterProvider) {
    // These asserts run only when the JVM enables assertions. Otherwise a null argument is stored
    // and fails with NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {
    // Nothing is cached here: every call asks both providers again and invokes the module method
    // again.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(
      MessageReceiveBoxModule module,
      Provider<MessageContract.Presenter> presenterProvider,
      Provider<MessageAdapter> adapterProvider) {
    return new MessageReceiveBoxModule_ProvideFRefreshManagerFactory(module, presenterProvider, adapterProvider);
  }
}
