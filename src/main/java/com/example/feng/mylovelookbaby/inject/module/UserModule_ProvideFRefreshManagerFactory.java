/*
 * Produces the user screen's refresh manager for Dagger: each get() takes a presenter and a
 * UserAdapter from the stored providers and passes them to UserModule.provideFRefreshManager. The
 * refresh listener will call this presenter, so it is whatever the presenter provider returns at
 * that moment.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.user.UserContract;
import com.example.feng.mylovelookbaby.support.adapter.UserAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideFRefreshManagerFactory
    implements Factory<FRefreshManager> {
  private final UserModule module;

  private final Provider<UserContract.Presenter> presenterProvider;

  private final Provider<UserAdapter> adapterProvider;

  public UserModule_ProvideFRefreshManagerFactory(
      UserModule module,
      Provider<UserContract.Presenter> presenterProvider,
      Provider<UserAdapter> adapterProvider) {
    // Checked only with assertions enabled.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {
    // A null result throws NullPointerException; no manager is cached here.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(
      UserModule module,
      Provider<UserContract.Presenter> presenterProvider,
      Provider<UserAdapter> adapterProvider) {
    return new UserModule_ProvideFRefreshManagerFactory(
        module, presenterProvider, adapterProvider);
  }
}
