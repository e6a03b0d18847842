/*
 * Dagger factory that yields the SendClassNewsPresenter by calling the module's provider method
 * each time get() is invoked.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.classnews.SendClassNewsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendClassNewsModule_ProvideSendClassNewsPresenterFactory implements Factory<SendClassNewsPresenter> {
    private final SendClassNewsModule module;

    public SendClassNewsModule_ProvideSendClassNewsPresenterFactory(SendClassNewsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SendClassNewsPresenter get() {
        // Each call builds a new presenter through the module. A null result throws
        // NullPointerException instead of being returned to the caller.
        return Preconditions.checkNotNull(module.provideSendClassNewsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SendClassNewsPresenter> create(SendClassNewsModule module) {
        return new SendClassNewsModule_ProvideSendClassNewsPresenterFactory(module);
    }
}
