/*
 * Dagger factory for the send screen's FRefreshManager. It keeps the module and the presenter and
 * adapter providers, and passes their results to the module's provider method on every get().
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.classnews.SendClassNewsPresenter;
import com.example.feng.mylovelookbaby.support.adapter.SendClassNewsAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SendClassNewsModule_ProvideFRefreshManagerFactory implements Factory<FRefreshManager> {
    private final SendClassNewsModule module;
    private final Provider<SendClassNewsPresenter> presenterProvider;
    private final Provider<SendClassNewsAdapter> adapterProvider;

    public SendClassNewsModule_ProvideFRefreshManagerFactory(SendClassNewsModule module, Provider<SendClassNewsPresenter> presenterProvider, Provider<SendClassNewsAdapter> adapterProvider) {
        // These checks run only with assertions enabled; without them a null is stored and fails
        // when get() is called.
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public FRefreshManager get() {
        // The presenter is requested before the adapter because of left-to-right argument
        // evaluation. A null manager throws NullPointerException.
        return Preconditions.checkNotNull(module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static form of the constructor, taking the same three arguments.
     */
    public static Factory<FRefreshManager> create(SendClassNewsModule module, Provider<SendClassNewsPresenter> presenterProvider, Provider<SendClassNewsAdapter> adapterProvider) {
        return new SendClassNewsModule_ProvideFRefreshManagerFactory(module, presenterProvider, adapterProvider);
    }
}
