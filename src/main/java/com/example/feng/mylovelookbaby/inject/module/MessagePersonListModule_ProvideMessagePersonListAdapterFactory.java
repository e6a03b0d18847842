/*
 * Supplies MessagePersonListAdapter by forwarding each get to the module's
 * provideMessagePersonListAdapter, which constructs a new adapter around the module's view every
 * time.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.MessagePersonListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagePersonListModule_ProvideMessagePersonListAdapterFactory
    implements Factory<MessagePersonListAdapter> {
  private final MessagePersonListModule module;

  public MessagePersonListModule_ProvideMessagePersonListAdapterFactory(
      MessagePersonListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MessagePersonListAdapter get() {
    // A null adapter fails here with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideMessagePersonListAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessagePersonListAdapter> create(MessagePersonListModule module) {
    return new MessagePersonListModule_ProvideMessagePersonListAdapterFactory(module);
  }
}
