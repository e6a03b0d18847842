/*
 * Injects a SignInMonthActivity with a SignInMonthContract presenter through Dagger, built from a
 * SignInMonthModule. The Builder validates and holds the module, initialize chains
 * DoubleCheck-cached providers from the repositories to the presenter, and inject lets a members
 * injector assign the presenter to the activity. The call order is
 * builder().signInMonthModule(module).build(), then inject. Objects are cached per component, so a
 * new component yields a new presenter.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.SignInMonthModule;
import com.example.feng.mylovelookbaby.inject.module.SignInMonthModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.SignInMonthModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.SignInMonthModule_ProvideSignInMonthPresenterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.signin.signinmonth.SignInMonthContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.signin.SignInMonthActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.signin.SignInMonthActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSignInMonthComponent implements SignInMonthComponent {
  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<SignInMonthContract.Presenter> provideSignInMonthPresenterProvider;

  private MembersInjector<SignInMonthActivity> signInMonthActivityMembersInjector;

  private DaggerSignInMonthComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Suppresses unchecked-cast warnings from the factory and DoubleCheck generics; it changes
   * nothing at runtime.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideRemoteRepositoryProvider =
        DoubleCheck.provider(
            SignInMonthModule_ProvideRemoteRepositoryFactory.create(builder.signInMonthModule));

    this.provideLocalRepositoryProvider =
        DoubleCheck.provider(
            SignInMonthModule_ProvideLocalRepositoryFactory.create(builder.signInMonthModule));

    // Must come after both repository assignments because the factory captures those provider
    // fields immediately. The presenter then gets the same cached repository objects that any
    // other consumer of this component would get.
    this.provideSignInMonthPresenterProvider =
        DoubleCheck.provider(
            SignInMonthModule_ProvideSignInMonthPresenterFactory.create(
                builder.signInMonthModule,
                provideRemoteRepositoryProvider,
                provideLocalRepositoryProvider));

    this.signInMonthActivityMembersInjector =
        SignInMonthActivity_MembersInjector.create(provideSignInMonthPresenterProvider);
  }

  @Override
  public void inject(SignInMonthActivity signInMonthActivity) {
    signInMonthActivityMembersInjector.injectMembers(signInMonthActivity);
  }

  public static final class Builder {
    private SignInMonthModule signInMonthModule;

    private Builder() {}

    public SignInMonthComponent build() {
      // Thrown if the module setter was skipped; the setter itself rejects null, so this check
      // covers only the never-set case.
      if (signInMonthModule == null) {
        throw new IllegalStateException(
            SignInMonthModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignInMonthComponent(this);
    }

    public Builder signInMonthModule(SignInMonthModule signInMonthModule) {
      this.signInMonthModule = Preconditions.checkNotNull(signInMonthModule);
      return this;
    }
  }
}
