/*
 * Supplies a PlayTimeControlActivity with a presenter, a PlayTimeControlAdapter and an
 * FRefreshManager, built from one required PlayTimeControlModule. initialize creates cached
 * providers in dependency order: the remote and local repositories, the presenter built on both,
 * the adapter, and then the refresh manager, which takes the presenter and adapter providers.
 * inject(activity) hands the activity to a members injector holding the presenter, adapter and
 * refresh manager providers. Objects are built lazily on first request and shared for the life of
 * one component instance.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.PlayTimeControlModule;
import com.example.feng.mylovelookbaby.inject.module.PlayTimeControlModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.PlayTimeControlModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.PlayTimeControlModule_ProvidePlayTimeControlAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.PlayTimeControlModule_ProvidePlayTimeControlPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.PlayTimeControlModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl.PlayTimeControlContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.PlayTimeControlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.PlayTimeControlActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.PlayTimeControlAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPlayTimeControlComponent implements PlayTimeControlComponent {
  private Provider<PlayTimeControlContract.Presenter> providePlayTimeControlPresenterProvider;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private MembersInjector<PlayTimeControlActivity> playTimeControlActivityMembersInjector;

  private Provider<PlayTimeControlAdapter> providePlayTimeControlAdapterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  /**
   * Only build() calls this constructor, after ensuring the module is present. The assert is
   * evaluated only with assertions enabled.
   */
  private DaggerPlayTimeControlComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck returns the first repository it creates on every later request, so the presenter
    // and any other consumer in this component share it.
    this.provideRemoteRepositoryProvider =
        DoubleCheck.provider(
            PlayTimeControlModule_ProvideRemoteRepositoryFactory.create(
                builder.playTimeControlModule));

    this.provideLocalRepositoryProvider =
        DoubleCheck.provider(
            PlayTimeControlModule_ProvideLocalRepositoryFactory.create(
                builder.playTimeControlModule));

    // This must follow the repository assignments; the factory keeps the provider references it is
    // given, and they would be null if it came earlier.
    this.providePlayTimeControlPresenterProvider =
        DoubleCheck.provider(
            PlayTimeControlModule_ProvidePlayTimeControlPresenterFactory.create(
                builder.playTimeControlModule,
                provideRemoteRepositoryProvider,
                provideLocalRepositoryProvider));

    // The adapter provider is built from the module alone, but it has to exist before the refresh
    // manager provider.
    this.providePlayTimeControlAdapterProvider =
        DoubleCheck.provider(
            PlayTimeControlModule_ProvidePlayTimeControlAdapterFactory.create(
                builder.playTimeControlModule));

    // The same cached presenter and adapter providers feed both this refresh manager and the
    // activity injector. The refresh manager and the activity therefore act on one presenter and
    // one adapter.
    this.provideFRefreshManagerProvider =
        DoubleCheck.provider(
            PlayTimeControlModule_ProvideFRefreshManagerFactory.create(
                builder.playTimeControlModule,
                providePlayTimeControlPresenterProvider,
                providePlayTimeControlAdapterProvider));

    // This is assigned last because it needs every provider above except the repositories, which
    // stay behind the presenter.
    this.playTimeControlActivityMembersInjector =
        PlayTimeControlActivity_MembersInjector.create(
            providePlayTimeControlPresenterProvider,
            providePlayTimeControlAdapterProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(PlayTimeControlActivity activity) {
    // Injecting another activity with this same component reuses the presenter, adapter and
    // refresh manager that were cached on first use.
    playTimeControlActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PlayTimeControlModule playTimeControlModule;

    private Builder() {}

    /**
     * An unset module throws IllegalStateException naming PlayTimeControlModule. Each successful
     * call yields an independent component.
     */
    public PlayTimeControlComponent build() {
      if (playTimeControlModule == null) {
        throw new IllegalStateException(
            PlayTimeControlModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlayTimeControlComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once. Calling this again replaces the module
     * set before.
     */
    public Builder playTimeControlModule(PlayTimeControlModule playTimeControlModule) {
      this.playTimeControlModule = Preconditions.checkNotNull(playTimeControlModule);
      return this;
    }
  }
}
