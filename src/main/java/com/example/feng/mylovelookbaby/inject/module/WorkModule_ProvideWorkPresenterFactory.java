/*
 * Builds the work presenter by taking a RemoteRepository and a LocalRepository from the two
 * providers and passing both to WorkModule.provideWorkPresenter. A null presenter is rejected with
 * a NullPointerException. Nothing is cached: each get() asks both providers again and calls the
 * module again, so any reuse depends on what the providers and the module return.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.WorkContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkModule_ProvideWorkPresenterFactory
    implements Factory<WorkContract.Presenter> {
  private final WorkModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public WorkModule_ProvideWorkPresenterFactory(
      WorkModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    assert module != null;
    this.module = module;
    // Each assert runs only when assertions are enabled; otherwise a null provider shows up first
    // as a NullPointerException inside get().
    assert remoteRepositoryProvider != null;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public WorkContract.Presenter get() {
    // Arguments are evaluated left to right, so the remote provider is queried before the local
    // one, in the order of provideWorkPresenter's parameters.
    return Preconditions.checkNotNull(
        module.provideWorkPresenter(
            remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkContract.Presenter> create(
      WorkModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new WorkModule_ProvideWorkPresenterFactory(
        module, remoteRepositoryProvider, localRepositoryProvider);
  }
}
