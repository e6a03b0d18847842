/*
 * Supplies the settings presenter to Dagger on demand: get() takes one remote and one local
 * repository from the stored providers and passes them to the module's provideSettingPresenter
 * method. The constructor only stores the module and the providers, so nothing is built until
 * get() runs.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.init.setting.SettingContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideSettingPresenterFactory implements Factory<SettingContract.Presenter> {
  private final SettingModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public SettingModule_ProvideSettingPresenterFactory(
      SettingModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // throws later, when get() calls it.
    assert module != null;
    this.module = module;
    assert remoteRepositoryProvider != null;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public SettingContract.Presenter get() {
    // Java evaluates arguments left to right, so the remote provider is called before the local
    // one. A null result throws NullPointerException with this message, and nothing is cached, so
    // each call builds a new presenter.
    return Preconditions.checkNotNull(
        module.provideSettingPresenter(
            remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingContract.Presenter> create(
      SettingModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new SettingModule_ProvideSettingPresenterFactory(
        module, remoteRepositoryProvider, localRepositoryProvider);
  }
}
