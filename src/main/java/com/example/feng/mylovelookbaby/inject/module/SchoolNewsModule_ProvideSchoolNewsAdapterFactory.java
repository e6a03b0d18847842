/*
 * Dagger factory that yields the SchoolNewsAdapter by calling the module's provider method on each
 * get().
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.SchoolNewsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchoolNewsModule_ProvideSchoolNewsAdapterFactory implements Factory<SchoolNewsAdapter> {
    private final SchoolNewsModule module;

    public SchoolNewsModule_ProvideSchoolNewsAdapterFactory(SchoolNewsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SchoolNewsAdapter get() {
        // No caching happens in this method: every call creates the adapter through the module,
        // and a null result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideSchoolNewsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SchoolNewsAdapter> create(SchoolNewsModule module) {
        return new SchoolNewsModule_ProvideSchoolNewsAdapterFactory(module);
    }
}
