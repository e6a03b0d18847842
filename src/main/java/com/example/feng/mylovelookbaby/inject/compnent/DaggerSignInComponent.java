/*
 * Gives a SignInActivity its sign-in presenter through Dagger using a SignInModule. The Builder
 * must receive the module before build(). initialize then creates DoubleCheck-cached remote and
 * local repository providers and feeds both into the presenter factory, and inject has a members
 * injector set the activity's presenter from that provider. Per component instance, the
 * repositories and the presenter are each created at most once.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.SignInModule;
import com.example.feng.mylovelookbaby.inject.module.SignInModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.SignInModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.SignInModule_ProvideSignInPresenterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.signin.SignInContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.signin.SignInActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.signin.SignInActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSignInComponent implements SignInComponent {
  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<SignInContract.Presenter> provideSignInPresenterProvider;

  private MembersInjector<SignInActivity> signInActivityMembersInjector;

  private DaggerSignInComponent(Builder builder) {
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
            SignInModule_ProvideRemoteRepositoryFactory.create(builder.signInModule));

    this.provideLocalRepositoryProvider =
        DoubleCheck.provider(SignInModule_ProvideLocalRepositoryFactory.create(builder.signInModule));

    // Remote then local is the factory's parameter order. Both providers must already be assigned,
    // since the factory keeps the references it is given.
    this.provideSignInPresenterProvider =
        DoubleCheck.provider(
            SignInModule_ProvideSignInPresenterFactory.create(
                builder.signInModule,
                provideRemoteRepositoryProvider,
                provideLocalRepositoryProvider));

    this.signInActivityMembersInjector =
        SignInActivity_MembersInjector.create(provideSignInPresenterProvider);
  }

  @Override
  public void inject(SignInActivity signInActivity) {
    // Delegates entirely to the members injector; the presenter is created on the first get() and
    // reused by later calls.
    signInActivityMembersInjector.injectMembers(signInActivity);
  }

  public static final class Builder {
    private SignInModule signInModule;

    private Builder() {}

    public SignInComponent build() {
      // Reached only when signInModule(...) was never called, because that setter throws
      // NullPointerException for null.
      if (signInModule == null) {
        throw new IllegalStateException(SignInModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignInComponent(this);
    }

    /**
     * Calling this twice keeps the last module, since the builder stores a single reference.
     */
    public Builder signInModule(SignInModule signInModule) {
      this.signInModule = Preconditions.checkNotNull(signInModule);
      return this;
    }
  }
}
