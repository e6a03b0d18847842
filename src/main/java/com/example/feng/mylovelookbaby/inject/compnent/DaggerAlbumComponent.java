/*
 * Wires an AlbumActivity's dependencies. The builder takes one required AlbumModule, and
 * construction turns it into cached providers for a presenter, an adapter and an FRefreshManager.
 * A members injector then writes them into the activity each time inject is called. The refresh
 * manager is built from the same cached presenter and adapter providers that the injector uses, so
 * within one component it shares a single presenter and a single adapter with the activity.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.AlbumModule;
import com.example.feng.mylovelookbaby.inject.module.AlbumModule_ProvideAlbumAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.AlbumModule_ProvideAlbumPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.AlbumModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumPresenter;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumActivity_MembersInjector;
import com.example.feng.mylovelookbaby.support.adapter.AlbumAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAlbumComponent implements AlbumComponent {
  private Provider<AlbumPresenter> provideAlbumPresenterProvider;

  private Provider<AlbumAdapter> provideAlbumAdapterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  private MembersInjector<AlbumActivity> albumActivityMembersInjector;

  private DaggerAlbumComponent(Builder builder) {
    // The assert is checked only when JVM assertions are enabled; the sole caller is build(),
    // which always passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck.provider runs the wrapped factory at most once and returns that first value
    // afterwards, so each object here is a single instance per component rather than per inject
    // call.
    this.provideAlbumAdapterProvider =
        DoubleCheck.provider(
            AlbumModule_ProvideAlbumAdapterFactory.create(builder.albumModule));

    this.provideAlbumPresenterProvider =
        DoubleCheck.provider(
            AlbumModule_ProvideAlbumPresenterFactory.create(builder.albumModule));

    // Must come after the presenter and adapter assignments: their fields are read here, and an
    // unassigned field would pass null into this factory.
    this.provideFRefreshManagerProvider =
        DoubleCheck.provider(
            AlbumModule_ProvideFRefreshManagerFactory.create(
                builder.albumModule,
                provideAlbumPresenterProvider,
                provideAlbumAdapterProvider));

    // Arguments are positional and must keep the parameter order of
    // AlbumActivity_MembersInjector.create.
    this.albumActivityMembersInjector =
        AlbumActivity_MembersInjector.create(
            provideAlbumAdapterProvider,
            provideAlbumPresenterProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(AlbumActivity activity) {
    albumActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AlbumModule albumModule;

    private Builder() {}

    /**
     * Fails fast when albumModule(...) was never called, because every factory in initialize reads
     * the module.
     */
    public AlbumComponent build() {
      if (albumModule == null) {
        throw new IllegalStateException(AlbumModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlbumComponent(this);
    }

    public Builder albumModule(AlbumModule albumModule) {
      this.albumModule = Preconditions.checkNotNull(albumModule);
      return this;
    }
  }
}
