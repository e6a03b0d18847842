/*
 * Dagger factory that yields the school news LocalRepository by calling the module's provider
 * method on each get().
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchoolNewsModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
    private final SchoolNewsModule module;

    public SchoolNewsModule_ProvideLocalRepositoryFactory(SchoolNewsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LocalRepository get() {
        // Nothing is cached here; each call reaches provideLocalRepository again, and a null
        // result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocalRepository> create(SchoolNewsModule module) {
        return new SchoolNewsModule_ProvideLocalRepositoryFactory(module);
    }
}
