/*
 * Hands Dagger an FRefreshManager via MessageSendBoxModule.provideFRefreshManager. Each get()
 * pulls a presenter and then an adapter from its providers and passes both in. The module builds a
 * new manager with new refresh and load-more listeners bound to that presenter.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.message.MessageContract;
import com.example.feng.mylovelookbaby.support.adapter.MessageAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageSendBoxModule_ProvideFRefreshManagerFactory implements Factory<FRefreshManager> {
  private final MessageSendBoxModule module;
  private final Provider<MessageContract.Presenter> presenterProvider;
  private final Provider<MessageAdapter> adapterProvider;

  public MessageSendBoxModule_ProvideFRefreshManagerFactory(
      MessageSendBoxModule module,
      Provider<MessageContract.Presenter> presenterProvider,
      Provider<MessageAdapter> adapterProvider) {
    // Assertions are checked only when enabled. Otherwise a null module or provider fails later,
    // with NullPointerException in get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {
    // Since the module constructs a new manager per call and this factory keeps nothing, two get()
    // calls yield two separate managers.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(
      MessageSendBoxModule module,
      Provider<MessageContract.Presenter> presenterProvider,
      Provider<MessageAdapter> adapterProvider) {
    return new MessageSendBoxModule_ProvideFRefreshManagerFactory(module, presenterProvider, adapterProvider);
  }
}
