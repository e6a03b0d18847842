/*
 * Builds the dependency graph for SignInMonthShowActivity from a single SignInMonthModule and
 * injects the activity's presenter. A caller gets a Builder from builder(), supplies the module,
 * and calls build(). build() runs initialize, which wires providers in dependency order: the
 * remote and local repository providers first, then the presenter provider fed by both, then the
 * members injector fed by the presenter. Every provider is wrapped with DoubleCheck, so each
 * object is made once per component instance and shared by every later inject call.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.SignInMonthModule;
import com.example.feng.mylovelookbaby.inject.module.SignInMonthModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.SignInMonthModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.SignInMonthModule_ProvideSignInMonthPresenterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.signin.signinmonth.SignInMonthContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.signin.SignInMonthShowActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.signin.SignInMonthShowActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSignInMonthShowComponent implements SignInMonthShowComponent {
  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<SignInMonthContract.Presenter> provideSignInMonthPresenterProvider;

  private MembersInjector<SignInMonthShowActivity> signInMonthShowActivityMembersInjector;

  private DaggerSignInMonthShowComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideRemoteRepositoryProvider =
        DoubleCheck.provider(
            SignInMonthModule_ProvideRemoteRepositoryFactory.create(builder.signInMonthModule));

    this.provideLocalRepositoryProvider =
        DoubleCheck.provider(
            SignInMonthModule_ProvideLocalRepositoryFactory.create(builder.signInMonthModule));

    // Must come after the two repository providers are assigned, because the factory captures
    // those fields as they are at this moment; moving this above them would pass null providers
    // in.
    this.provideSignInMonthPresenterProvider =
        DoubleCheck.provider(
            SignInMonthModule_ProvideSignInMonthPresenterFactory.create(
                builder.signInMonthModule,
                provideRemoteRepositoryProvider,
                provideLocalRepositoryProvider));

    this.signInMonthShowActivityMembersInjector =
        SignInMonthShowActivity_MembersInjector.create(provideSignInMonthPresenterProvider);
  }

  @Override
  public void inject(SignInMonthShowActivity signInMonthShowActivity) {
    // Reuses the same cached presenter for every activity injected through this component
    // instance, since the provider behind the injector is DoubleCheck-wrapped.
    signInMonthShowActivityMembersInjector.injectMembers(signInMonthShowActivity);
  }

  public static final class Builder {
    private SignInMonthModule signInMonthModule;

    private Builder() {}

    public SignInMonthShowComponent build() {
      // Calling build() without first calling signInMonthModule() fails here with
      // IllegalStateException, because the builder never creates a module on its own.
      if (signInMonthModule == null) {
        throw new IllegalStateException(
            SignInMonthModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignInMonthShowComponent(this);
    }

    public Builder signInMonthModule(SignInMonthModule signInMonthModule) {
      this.signInMonthModule = Preconditions.checkNotNull(signInMonthModule);
      return this;
    }
  }
}
