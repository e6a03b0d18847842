/*
 * Produces the monthly sign-in presenter for Dagger: get() asks the remote provider and then the
 * local provider for a repository. It passes both to
 * SignInMonthModule.provideSignInMonthPresenter, which combines them with the module's view.
 * Because only providers are stored, the repositories are resolved when a presenter is requested,
 * not when this factory is made.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.signin.signinmonth.SignInMonthContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInMonthModule_ProvideSignInMonthPresenterFactory
    implements Factory<SignInMonthContract.Presenter> {
  private final SignInMonthModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public SignInMonthModule_ProvideSignInMonthPresenterFactory(
      SignInMonthModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // These checks happen only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert remoteRepositoryProvider != null;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public SignInMonthContract.Presenter get() {
    // Nothing is cached here, so every get() gives a fresh presenter, and a null one throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSignInMonthPresenter(
            remoteRepositoryProvider.get(), localRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignInMonthContract.Presenter> create(
      SignInMonthModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new SignInMonthModule_ProvideSignInMonthPresenterFactory(
        module, remoteRepositoryProvider, localRepositoryProvider);
  }
}
