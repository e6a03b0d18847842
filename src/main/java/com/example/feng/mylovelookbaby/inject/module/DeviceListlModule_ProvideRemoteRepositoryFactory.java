/*
 * Supplies the remote repository by calling the module's provideRemoteRepository on every get, and
 * throws a NullPointerException if that returns null. It needs no other dependency, so it holds
 * only the module.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceListlModule_ProvideRemoteRepositoryFactory
        implements Factory<RemoteRepository> {
    private final DeviceListlModule module;

    public DeviceListlModule_ProvideRemoteRepositoryFactory(DeviceListlModule module) {
        // The assert is skipped unless assertions are enabled, so a null module would only surface
        // on get.
        assert module != null;
        this.module = module;
    }

    @Override
    public RemoteRepository get() {
        return Preconditions.checkNotNull(
                module.provideRemoteRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RemoteRepository> create(DeviceListlModule module) {
        return new DeviceListlModule_ProvideRemoteRepositoryFactory(module);
    }
}
