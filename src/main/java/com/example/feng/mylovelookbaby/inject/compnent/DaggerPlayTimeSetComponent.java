/*
 * Wires a PlayTimeSetlActivity to its presenter using Dagger. The Builder collects a
 * PlayTimeSetModule, the constructor runs initialize once to chain providers built from the
 * module's factories, and inject hands the activity to a members injector that reads from those
 * providers. The remote and local repository providers feed the presenter provider. Each is
 * wrapped in DoubleCheck, so one component instance creates each object at most once and returns
 * that same object to every later request. The call order is: builder(), then set the module, then
 * build(), then inject.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.PlayTimeSetModule;
import com.example.feng.mylovelookbaby.inject.module.PlayTimeSetModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.PlayTimeSetModule_ProvidePlayTimeSetPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.PlayTimeSetModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl.PlayTimeSetContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.PlayTimeSetlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.PlayTimeSetlActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPlayTimeSetComponent implements PlayTimeSetComponent {
  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<PlayTimeSetContract.Presenter> providePlayTimeSetPresenterProvider;

  private MembersInjector<PlayTimeSetlActivity> playTimeSetlActivityMembersInjector;

  private DaggerPlayTimeSetComponent(Builder builder) {
    // Checked only when Java assertions are enabled; build() passes this, which is never null, so
    // the line documents the rule rather than enforcing it.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The repositories are set up before the presenter provider because its factory receives these
    // provider fields as arguments at create time; if they were assigned later, it would capture
    // null.
    this.provideRemoteRepositoryProvider =
        DoubleCheck.provider(
            PlayTimeSetModule_ProvideRemoteRepositoryFactory.create(builder.playTimeSetModule));

    this.provideLocalRepositoryProvider =
        DoubleCheck.provider(
            PlayTimeSetModule_ProvideLocalRepositoryFactory.create(builder.playTimeSetModule));

    this.providePlayTimeSetPresenterProvider =
        DoubleCheck.provider(
            PlayTimeSetModule_ProvidePlayTimeSetPresenterFactory.create(
                builder.playTimeSetModule,
                provideRemoteRepositoryProvider,
                provideLocalRepositoryProvider));

    this.playTimeSetlActivityMembersInjector =
        PlayTimeSetlActivity_MembersInjector.create(providePlayTimeSetPresenterProvider);
  }

  @Override
  public void inject(PlayTimeSetlActivity playTimeSetActivity) {
    // Each call reuses the cached presenter, so activities injected through the same component
    // share one presenter.
    playTimeSetlActivityMembersInjector.injectMembers(playTimeSetActivity);
  }

  public static final class Builder {
    private PlayTimeSetModule playTimeSetModule;

    private Builder() {}

    public PlayTimeSetComponent build() {
      // Reached only when playTimeSetModule(...) was never called, since the setter rejects null
      // with a NullPointerException.
      if (playTimeSetModule == null) {
        throw new IllegalStateException(
            PlayTimeSetModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlayTimeSetComponent(this);
    }

    public Builder playTimeSetModule(PlayTimeSetModule playTimeSetModule) {
      this.playTimeSetModule = Preconditions.checkNotNull(playTimeSetModule);
      return this;
    }
  }
}
