/*
 * Dagger factory that yields the settings screen's LocalRepository by calling the module's
 * provider method on each get().
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
    private final SettingModule module;

    public SettingModule_ProvideLocalRepositoryFactory(SettingModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LocalRepository get() {
        // No caching here: each call reaches provideLocalRepository again, and a null result
        // throws NullPointerException.
        return Preconditions.checkNotNull(module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocalRepository> create(SettingModule module) {
        return new SettingModule_ProvideLocalRepositoryFactory(module);
    }
}
