/*
 * Produces the refresh manager for Dagger by taking a presenter and an adapter from their
 * providers and passing them to MessageShowModule.provideFRefreshManager. It holds no instance
 * itself, so each get() pulls from both providers and calls the module method again.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.message.messageshow.MessageShowContract;
import com.example.feng.mylovelookbaby.support.adapter.MessageShowAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageShowModule_ProvideFRefreshManagerFactory implements Factory<FRefreshManager> {
  private final MessageShowModule module;
  private final Provider<MessageShowContract.Presenter> presenterProvider;
  private final Provider<MessageShowAdapter> adapterProvider;

  public MessageShowModule_ProvideFRefreshManagerFactory(MessageShowModule module, Provider<MessageShowContract.Presenter> presenterProvider, Provider<MessageShowAdapter> adapterProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // kept and only shows up in get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {  
    // A null result from the module throws NullPointerException with the message below rather than
    // being returned.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(MessageShowModule module, Provider<MessageShowContract.Presenter> presenterProvider, Provider<MessageShowAdapter> adapterProvider) {  
    return new MessageShowModule_ProvideFRefreshManagerFactory(module, presenterProvider, adapterProvider);
  }
}
