/*
 * Supplies the health-record-add presenter. It pulls a remote and a local repository from their
 * providers and feeds them to the module's provideHealthRecordAddPresenter, which wraps them
 * together with the stored view. The module and both providers are kept from construction. Every
 * get fetches from the providers again and checks the result for null.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthrecordadd.HealthRecordAddContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthRecordAddModule_ProvideHealthRecordAddPresenterFactory
    implements Factory<HealthRecordAddContract.Presenter> {
  private final HealthRecordAddModule module;
  private final Provider<RemoteRepository> remoteRepositoryProvider;
  private final Provider<LocalRepository> localRepositoryProvider;

  public HealthRecordAddModule_ProvideHealthRecordAddPresenterFactory(
      HealthRecordAddModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // Each assert works only with assertions enabled, so in a normal run a null provider is kept
    // and fails on the first get.
    assert module != null;
    this.module = module;
    assert remoteRepositoryProvider != null;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public HealthRecordAddContract.Presenter get() {
    // The remote provider is resolved before the local one because arguments are evaluated left to
    // right. A null presenter throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideHealthRecordAddPresenter(
            remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Convenience entry point that calls the constructor with the same three arguments.
   */
  public static Factory<HealthRecordAddContract.Presenter> create(
      HealthRecordAddModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new HealthRecordAddModule_ProvideHealthRecordAddPresenterFactory(
        module, remoteRepositoryProvider, localRepositoryProvider);
  }
}
