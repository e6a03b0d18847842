/*
 * Gives Dagger the message adapter by calling MessageShowModule.provideMessageShowAdapter on every
 * get(), so each call builds a new adapter unless the caller reuses the result.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.MessageShowAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageShowModule_ProvideMessageShowAdapterFactory implements Factory<MessageShowAdapter> {
  private final MessageShowModule module;

  public MessageShowModule_ProvideMessageShowAdapterFactory(MessageShowModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageShowAdapter get() {  
    // Preconditions.checkNotNull throws with the message below if the module ever returns null.
    return Preconditions.checkNotNull(
        module.provideMessageShowAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageShowAdapter> create(MessageShowModule module) {  
    return new MessageShowModule_ProvideMessageShowAdapterFactory(module);
  }
}
