/*
 * Dagger factory for the school news FRefreshManager. It holds the module plus the presenter and
 * adapter providers, and combines their results through the module's provider method each time
 * get() is called.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.classnews.ClassNewsContract;
import com.example.feng.mylovelookbaby.support.adapter.SchoolNewsAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SchoolNewsModule_ProvideFRefreshManagerFactory implements Factory<FRefreshManager> {
    private final SchoolNewsModule module;
    private final Provider<ClassNewsContract.Presenter> presenterProvider;
    private final Provider<SchoolNewsAdapter> adapterProvider;

    public SchoolNewsModule_ProvideFRefreshManagerFactory(SchoolNewsModule module, Provider<ClassNewsContract.Presenter> presenterProvider, Provider<SchoolNewsAdapter> adapterProvider) {
        // Checked only with assertions enabled, so a null provider can slip through and fail on
        // the first get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public FRefreshManager get() {
        // Java evaluates arguments left to right, so the presenter is resolved before the adapter.
        // A null manager raises NullPointerException instead of being returned.
        return Preconditions.checkNotNull(module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as the constructor, offered as a static factory.
     */
    public static Factory<FRefreshManager> create(SchoolNewsModule module, Provider<ClassNewsContract.Presenter> presenterProvider, Provider<SchoolNewsAdapter> adapterProvider) {
        return new SchoolNewsModule_ProvideFRefreshManagerFactory(module, presenterProvider, adapterProvider);
    }
}
