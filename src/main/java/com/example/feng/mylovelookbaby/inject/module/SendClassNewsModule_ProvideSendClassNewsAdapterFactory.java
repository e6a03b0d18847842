/*
 * Dagger factory that yields the SendClassNewsAdapter by calling the module's provider method each
 * time get() is invoked.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.SendClassNewsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendClassNewsModule_ProvideSendClassNewsAdapterFactory implements Factory<SendClassNewsAdapter> {
    private final SendClassNewsModule module;

    public SendClassNewsModule_ProvideSendClassNewsAdapterFactory(SendClassNewsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SendClassNewsAdapter get() {
        // Nothing is cached here: each call creates an adapter through the module, and a null
        // result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideSendClassNewsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SendClassNewsAdapter> create(SendClassNewsModule module) {
        return new SendClassNewsModule_ProvideSendClassNewsAdapterFactory(module);
    }
}
