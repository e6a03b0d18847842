/*
 * Builds a ClassNewsContract.Presenter on demand. get() pulls a RemoteRepository and a
 * LocalRepository from their providers, then passes both to
 * ClassNewsModule.provideClassNewsPresenter, which adds the module's own view and type id. A null
 * result is turned into a NullPointerException with a fixed message. create() simply forwards to
 * the constructor.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.classnews.ClassNewsContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClassNewsModule_ProvideClassNewsPresenterFactory implements Factory<ClassNewsContract.Presenter> {
  private final ClassNewsModule module;
  private final Provider<RemoteRepository> remoteRepositoryProvider;
  private final Provider<LocalRepository> localRepositoryProvider;

  public ClassNewsModule_ProvideClassNewsPresenterFactory(ClassNewsModule module, 
      Provider<RemoteRepository> remoteRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {
    // These asserts run only with assertions enabled; otherwise a null module or provider is
    // stored and first fails inside get().
    assert module != null;
    this.module = module;
    assert remoteRepositoryProvider != null;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ClassNewsContract.Presenter get() {
    // The remote provider is queried before the local one, because Java evaluates arguments from
    // left to right.
    return Preconditions.checkNotNull(module.provideClassNewsPresenter(remoteRepositoryProvider.get(), localRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassNewsContract.Presenter> create(ClassNewsModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {
    return new ClassNewsModule_ProvideClassNewsPresenterFactory(module, remoteRepositoryProvider, localRepositoryProvider);
  }
}
