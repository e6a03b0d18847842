/*
 * Dagger factory for the school news presenter binding. It keeps the module and the two repository
 * providers, and on each get() it asks both providers for a repository and hands them to the
 * module's presenter method.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.classnews.ClassNewsContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SchoolNewsModule_ProvideClassNewsPresenterFactory implements Factory<ClassNewsContract.Presenter> {
    private final SchoolNewsModule module;
    private final Provider<RemoteRepository> remoteRepositoryProvider;
    private final Provider<LocalRepository> localRepositoryProvider;

    public SchoolNewsModule_ProvideClassNewsPresenterFactory(SchoolNewsModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {
        // These asserts reject null arguments only when the JVM runs with assertions enabled;
        // otherwise a null is stored and fails later inside get().
        assert module != null;
        this.module = module;
        assert remoteRepositoryProvider != null;
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        assert localRepositoryProvider != null;
        this.localRepositoryProvider = localRepositoryProvider;
    }

    @Override
    public ClassNewsContract.Presenter get() {
        // Every call builds a new presenter from freshly requested repositories. A null from the
        // module throws NullPointerException with this message and is never returned.
        return Preconditions.checkNotNull(module.provideClassNewsPresenter(this.remoteRepositoryProvider.get(), this.localRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that does the same as the constructor and takes the same three non-null
     * arguments.
     */
    public static Factory<ClassNewsContract.Presenter> create(SchoolNewsModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {
        return new SchoolNewsModule_ProvideClassNewsPresenterFactory(module, remoteRepositoryProvider, localRepositoryProvider);
    }
}
