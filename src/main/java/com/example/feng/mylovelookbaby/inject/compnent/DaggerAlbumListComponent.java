/*
 * Supplies an AlbumListActivity with a presenter, an adapter and an FRefreshManager, all derived
 * from one AlbumListModule passed to the builder. initialize creates the adapter and presenter
 * providers first, because the refresh manager's provider is built on top of them. Every provider
 * caches its first result, so repeated inject calls on one component hand out the same three
 * objects, and a new component builds a fresh set. The builder must receive the module before
 * build(), or build() throws.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.AlbumListModule;
import com.example.feng.mylovelookbaby.inject.module.AlbumListModule_ProvideAlbumListAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.AlbumListModule_ProvideAlbumListPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.AlbumListModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumListPresenter;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumListActivity_MembersInjector;
import com.example.feng.mylovelookbaby.support.adapter.AlbumListAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAlbumListComponent implements AlbumListComponent {
  private Provider<AlbumListPresenter> provideAlbumListPresenterProvider;

  private Provider<AlbumListAdapter> provideAlbumListAdapterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  private MembersInjector<AlbumListActivity> albumListActivityMembersInjector;

  private DaggerAlbumListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wrapping the factory in DoubleCheck memoizes its result, making the adapter a per-component
    // singleton that is shared with the refresh manager below.
    this.provideAlbumListAdapterProvider =
        DoubleCheck.provider(
            AlbumListModule_ProvideAlbumListAdapterFactory.create(builder.albumListModule));

    this.provideAlbumListPresenterProvider =
        DoubleCheck.provider(
            AlbumListModule_ProvideAlbumListPresenterFactory.create(builder.albumListModule));

    // Depends on order: both provider fields passed here are read at this point, so they must
    // already be assigned above or the factory would receive null.
    this.provideFRefreshManagerProvider =
        DoubleCheck.provider(
            AlbumListModule_ProvideFRefreshManagerFactory.create(
                builder.albumListModule,
                provideAlbumListPresenterProvider,
                provideAlbumListAdapterProvider));

    // The three providers are passed positionally and must match
    // AlbumListActivity_MembersInjector.create; the adapter and presenter given here are the same
    // cached instances held by the refresh manager.
    this.albumListActivityMembersInjector =
        AlbumListActivity_MembersInjector.create(
            provideAlbumListAdapterProvider,
            provideAlbumListPresenterProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(AlbumListActivity activity) {
    // Calling inject again, even on another activity, reuses the cached presenter, adapter and
    // refresh manager instead of making new ones.
    albumListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AlbumListModule albumListModule;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the module class when albumListModule(...) was skipped.
     */
    public AlbumListComponent build() {
      if (albumListModule == null) {
        throw new IllegalStateException(AlbumListModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlbumListComponent(this);
    }

    public Builder albumListModule(AlbumListModule albumListModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module is
      // rejected here rather than surfacing later in build().
      this.albumListModule = Preconditions.checkNotNull(albumListModule);
      return this;
    }
  }
}
