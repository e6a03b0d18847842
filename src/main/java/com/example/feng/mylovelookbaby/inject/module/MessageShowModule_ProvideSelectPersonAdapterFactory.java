/*
 * Gives Dagger the SelectPersonAdapter by calling MessageShowModule.provideSelectPersonAdapter on
 * every get(); each call yields a new adapter created without arguments.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.SelectPersonAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageShowModule_ProvideSelectPersonAdapterFactory implements Factory<SelectPersonAdapter> {
  private final MessageShowModule module;

  public MessageShowModule_ProvideSelectPersonAdapterFactory(MessageShowModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectPersonAdapter get() {  
    // The module method reads neither the view nor the layout; a null return would still be
    // rejected here with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSelectPersonAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectPersonAdapter> create(MessageShowModule module) {  
    return new MessageShowModule_ProvideSelectPersonAdapterFactory(module);
  }
}
