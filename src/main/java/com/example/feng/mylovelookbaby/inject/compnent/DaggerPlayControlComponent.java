/*
 * Supplies a PlayControlFragment with a presenter, a PlayControlAdapter, a MyGridLayoutManager and
 * an FRefreshManager, all from one required PlayControlModule. initialize builds cached providers
 * in dependency order: the remote and local repositories, the presenter that takes them, the
 * adapter, the grid layout manager, and finally the refresh manager, which takes the presenter,
 * adapter and layout manager providers. inject passes the fragment to a members injector that
 * holds those four providers. Each object is created on first request and reused for the life of
 * this component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.PlayControlModule;
import com.example.feng.mylovelookbaby.inject.module.PlayControlModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.PlayControlModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.PlayControlModule_ProvideMyGridLayoutManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.PlayControlModule_ProvidePlayControlAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.PlayControlModule_ProvidePlayControlPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.PlayControlModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.PlayControlFragment;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.PlayControlFragment_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.PlayControlAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPlayControlComponent implements PlayControlComponent {
  private Provider<PlayControlContract.Presenter> providePlayControlPresenterProvider;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private MembersInjector<PlayControlFragment> playControlFragmentMembersInjector;

  private Provider<PlayControlAdapter> providePlayControlAdapterProvider;

  private Provider<MyGridLayoutManager> provideMyGridLayoutManagerProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  /**
   * Only build() calls this constructor, and build() has already rejected a missing module. The
   * assert runs only with assertions enabled.
   */
  private DaggerPlayControlComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck caches the first repository produced, so every dependent within this component
    // shares it.
    this.provideRemoteRepositoryProvider =
        DoubleCheck.provider(
            PlayControlModule_ProvideRemoteRepositoryFactory.create(builder.playControlModule));

    this.provideLocalRepositoryProvider =
        DoubleCheck.provider(
            PlayControlModule_ProvideLocalRepositoryFactory.create(builder.playControlModule));

    // The repository providers must be assigned before this line, because the presenter factory
    // captures the references passed to it.
    this.providePlayControlPresenterProvider =
        DoubleCheck.provider(
            PlayControlModule_ProvidePlayControlPresenterFactory.create(
                builder.playControlModule,
                provideRemoteRepositoryProvider,
                provideLocalRepositoryProvider));

    // The adapter and layout manager depend only on the module, but both must be created before
    // the refresh manager provider below.
    this.providePlayControlAdapterProvider =
        DoubleCheck.provider(
            PlayControlModule_ProvidePlayControlAdapterFactory.create(builder.playControlModule));

    // This is also cached, so the fragment and the refresh manager receive one shared grid layout
    // manager, not two.
    this.provideMyGridLayoutManagerProvider =
        DoubleCheck.provider(
            PlayControlModule_ProvideMyGridLayoutManagerFactory.create(builder.playControlModule));

    // The refresh manager takes three cached providers: presenter, adapter and layout manager. Its
    // objects are therefore the same instances the fragment is injected with. Moving this above
    // any of those three assignments would pass a null provider.
    this.provideFRefreshManagerProvider =
        DoubleCheck.provider(
            PlayControlModule_ProvideFRefreshManagerFactory.create(
                builder.playControlModule,
                providePlayControlPresenterProvider,
                providePlayControlAdapterProvider,
                provideMyGridLayoutManagerProvider));

    // The injector receives all four providers but not the repositories, which the fragment
    // reaches only through the presenter.
    this.playControlFragmentMembersInjector =
        PlayControlFragment_MembersInjector.create(
            providePlayControlPresenterProvider,
            providePlayControlAdapterProvider,
            provideMyGridLayoutManagerProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(PlayControlFragment activity) {
    // The parameter is a fragment. The first injection creates whatever has not yet been
    // requested, and later injections with the same component reuse it.
    playControlFragmentMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PlayControlModule playControlModule;

    private Builder() {}

    /**
     * Each call creates a new component with separate caches. A missing module throws
     * IllegalStateException naming PlayControlModule.
     */
    public PlayControlComponent build() {
      if (playControlModule == null) {
        throw new IllegalStateException(
            PlayControlModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlayControlComponent(this);
    }

    /**
     * A null module throws NullPointerException immediately. A repeated call overwrites the
     * earlier module.
     */
    public Builder playControlModule(PlayControlModule playControlModule) {
      this.playControlModule = Preconditions.checkNotNull(playControlModule);
      return this;
    }
  }
}
