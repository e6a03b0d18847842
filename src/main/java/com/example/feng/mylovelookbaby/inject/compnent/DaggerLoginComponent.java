/*
 * Builds the login screen's object graph from a LoginModule and injects it into LoginActivity.
 * initialize wraps each provider in DoubleCheck, so it returns the same instance every time. The
 * presenter provider receives both repository providers, so the presenter and the component share
 * one remote and one local repository. inject passes the activity to a members injector that sets
 * its presenter.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.LoginModule;
import com.example.feng.mylovelookbaby.inject.module.LoginModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.LoginModule_ProvideLoginPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.LoginModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.init.login.LoginContract;
import com.example.feng.mylovelookbaby.mvp.ui.init.LoginActivity;
import com.example.feng.mylovelookbaby.mvp.ui.init.LoginActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<LoginContract.Presenter> provideLoginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    // A Java assert, checked only when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideRemoteRepositoryProvider =
        DoubleCheck.provider(LoginModule_ProvideRemoteRepositoryFactory.create(builder.loginModule));

    this.provideLocalRepositoryProvider =
        DoubleCheck.provider(LoginModule_ProvideLocalRepositoryFactory.create(builder.loginModule));

    // Depends on the two repository providers above, so it has to be created after them.
    this.provideLoginPresenterProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginPresenterFactory.create(
                builder.loginModule, provideRemoteRepositoryProvider, provideLocalRepositoryProvider));

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(provideLoginPresenterProvider);
  }

  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private Builder() {}

    public LoginComponent build() {
      // A missing module fails here, at build time, rather than later at inject time.
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // checkNotNull rejects a null module at once with a NullPointerException.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }
  }
}
