/*
 * Supplies the health-record presenter. It fetches the remote and local repositories from their
 * providers, hands them to the module's provideHealthRecordPresenter, which pairs them with the
 * stored view, and rejects a null result. The module and both providers are fixed when this object
 * is constructed.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.HealthRecordContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthRecordModule_ProvideHealthRecordPresenterFactory
    implements Factory<HealthRecordContract.Presenter> {
  private final HealthRecordModule module;
  private final Provider<RemoteRepository> remoteRepositoryProvider;
  private final Provider<LocalRepository> localRepositoryProvider;

  public HealthRecordModule_ProvideHealthRecordPresenterFactory(
      HealthRecordModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // Checked only with assertions enabled, so a null provider otherwise fails on the first get.
    assert module != null;
    this.module = module;
    assert remoteRepositoryProvider != null;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public HealthRecordContract.Presenter get() {
    // The remote repository is obtained before the local one. A null presenter throws a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideHealthRecordPresenter(
            remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HealthRecordContract.Presenter> create(
      HealthRecordModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new HealthRecordModule_ProvideHealthRecordPresenterFactory(
        module, remoteRepositoryProvider, localRepositoryProvider);
  }
}
