/*
 * Builds HealthRecordSelectContract.Presenter objects by resolving a RemoteRepository and a
 * LocalRepository from their providers, then passing both to the module's
 * provideHealthRecordSelectPresenter. Each get call repeats this whole chain, so the repository
 * providers decide whether instances are shared. The factory itself holds only the three
 * collaborators it is given at construction.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthRecordSelect.HealthRecordSelectContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthRecordSelectModule_ProvideHealthRecordSelectPresenterFactory
    implements Factory<HealthRecordSelectContract.Presenter> {
  private final HealthRecordSelectModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public HealthRecordSelectModule_ProvideHealthRecordSelectPresenterFactory(
      HealthRecordSelectModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and fails later, inside get.
    assert module != null;
    this.module = module;
    assert remoteRepositoryProvider != null;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public HealthRecordSelectContract.Presenter get() {
    // Remote is resolved before local, which matches the module method's parameter order.
    return Preconditions.checkNotNull(
        module.provideHealthRecordSelectPresenter(
            remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HealthRecordSelectContract.Presenter> create(
      HealthRecordSelectModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new HealthRecordSelectModule_ProvideHealthRecordSelectPresenterFactory(
        module, remoteRepositoryProvider, localRepositoryProvider);
  }
}
