/*
 * Builds the user tab's graph from a UserModule and injects it into UserFragment. Only a local
 * repository is provided here, and the presenter is built on it, while the adapter stands alone.
 * The FRefreshManager is built from the presenter and adapter providers. Since each provider is
 * wrapped in DoubleCheck, the refresh manager works with the same presenter and adapter instances
 * the fragment receives.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.UserModule;
import com.example.feng.mylovelookbaby.inject.module.UserModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.UserModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.UserModule_ProvideUserAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.UserModule_ProvideUserPresenterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.user.UserContract;
import com.example.feng.mylovelookbaby.mvp.ui.user.UserFragment;
import com.example.feng.mylovelookbaby.mvp.ui.user.UserFragment_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.support.adapter.UserAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserComponent implements UserComponent {
  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<UserContract.Presenter> provideUserPresenterProvider;

  private Provider<UserAdapter> provideUserAdapterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  private MembersInjector<UserFragment> userFragmentMembersInjector;

  private DaggerUserComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Created first because the presenter factory below takes this provider.
    this.provideLocalRepositoryProvider =
        DoubleCheck.provider(UserModule_ProvideLocalRepositoryFactory.create(builder.userModule));

    this.provideUserPresenterProvider =
        DoubleCheck.provider(
            UserModule_ProvideUserPresenterFactory.create(
                builder.userModule, provideLocalRepositoryProvider));

    this.provideUserAdapterProvider =
        DoubleCheck.provider(UserModule_ProvideUserAdapterFactory.create(builder.userModule));

    // Needs both the presenter and the adapter providers, so it has to come after both.
    this.provideFRefreshManagerProvider =
        DoubleCheck.provider(
            UserModule_ProvideFRefreshManagerFactory.create(
                builder.userModule, provideUserPresenterProvider, provideUserAdapterProvider));

    // The argument order of adapter, presenter and refresh manager must match
    // UserFragment_MembersInjector.create.
    this.userFragmentMembersInjector =
        UserFragment_MembersInjector.create(
            provideUserAdapterProvider, provideUserPresenterProvider, provideFRefreshManagerProvider);
  }

  @Override
  public void inject(UserFragment fragment) {
    // Repeated calls reuse the single instances held by the DoubleCheck providers.
    userFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private UserModule userModule;

    private Builder() {}

    public UserComponent build() {
      if (userModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    public Builder userModule(UserModule userModule) {
      // A null module fails here through checkNotNull; a module that was never set fails in build.
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }
  }
}
