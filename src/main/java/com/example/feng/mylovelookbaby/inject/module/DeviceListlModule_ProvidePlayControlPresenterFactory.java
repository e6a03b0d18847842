/*
 * Supplies a play-control presenter by taking a remote and a local repository from their providers
 * and passing both to the module's providePlayControlPresenter. A null result is rejected. The
 * module and the two providers are fixed at construction. Each get call asks both providers again,
 * so whether the repositories are shared depends on how those providers are scoped.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceListlModule_ProvidePlayControlPresenterFactory
        implements Factory<PlayControlContract.Presenter> {
    private final DeviceListlModule module;
    private final Provider<RemoteRepository> remoteRepositoryProvider;
    private final Provider<LocalRepository> localRepositoryProvider;

    public DeviceListlModule_ProvidePlayControlPresenterFactory(
            DeviceListlModule module,
            Provider<RemoteRepository> remoteRepositoryProvider,
            Provider<LocalRepository> localRepositoryProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
        // stored silently and fails later, on the first get call.
        assert module != null;
        this.module = module;
        assert remoteRepositoryProvider != null;
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        assert localRepositoryProvider != null;
        this.localRepositoryProvider = localRepositoryProvider;
    }

    @Override
    public PlayControlContract.Presenter get() {
        // Java evaluates arguments left to right, so the remote repository is fetched before the
        // local one. If the module returns null, checkNotNull throws a NullPointerException with
        // the message below.
        return Preconditions.checkNotNull(
                module.providePlayControlPresenter(
                        remoteRepositoryProvider.get(), localRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static alternative to the constructor that returns the instance typed as the Factory
     * interface.
     */
    public static Factory<PlayControlContract.Presenter> create(
            DeviceListlModule module,
            Provider<RemoteRepository> remoteRepositoryProvider,
            Provider<LocalRepository> localRepositoryProvider) {
        return new DeviceListlModule_ProvidePlayControlPresenterFactory(
                module, remoteRepositoryProvider, localRepositoryProvider);
    }
}
