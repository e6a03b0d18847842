/*
 * Provides a ShowAlbumActivity with its adapter, presenter and FRefreshManager through Dagger,
 * starting from a ShowAlbumModule. initialize wraps each module factory in DoubleCheck: it builds
 * the adapter and presenter providers first, then the refresh manager provider from both. inject
 * passes the activity to a members injector that holds all three providers. No repositories are
 * wired here, and the presenter factory takes only the module.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.ShowAlbumModule;
import com.example.feng.mylovelookbaby.inject.module.ShowAlbumModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.ShowAlbumModule_ProvideShowAlbumAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.ShowAlbumModule_ProvideShowAlbumPresenterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.ShowAlbumPresenter;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.ShowAlbumActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.ShowAlbumActivity_MembersInjector;
import com.example.feng.mylovelookbaby.support.adapter.ShowAlbumAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerShowAlbumComponent implements ShowAlbumComponent {
  private Provider<ShowAlbumAdapter> provideShowAlbumAdapterProvider;

  private Provider<ShowAlbumPresenter> provideShowAlbumPresenterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  private MembersInjector<ShowAlbumActivity> showAlbumActivityMembersInjector;

  private DaggerShowAlbumComponent(Builder builder) {
    // Evaluated only when Java assertions are enabled; the constructor is private, and build()
    // passes a non-null this.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideShowAlbumAdapterProvider =
        DoubleCheck.provider(
            ShowAlbumModule_ProvideShowAlbumAdapterFactory.create(builder.showAlbumModule));

    this.provideShowAlbumPresenterProvider =
        DoubleCheck.provider(
            ShowAlbumModule_ProvideShowAlbumPresenterFactory.create(builder.showAlbumModule));

    // Built from the presenter and adapter providers, so those fields must be set before this
    // line. The refresh manager then works on the same cached presenter and adapter that the
    // activity is given.
    this.provideFRefreshManagerProvider =
        DoubleCheck.provider(
            ShowAlbumModule_ProvideFRefreshManagerFactory.create(
                builder.showAlbumModule,
                provideShowAlbumPresenterProvider,
                provideShowAlbumAdapterProvider));

    this.showAlbumActivityMembersInjector =
        ShowAlbumActivity_MembersInjector.create(
            provideShowAlbumAdapterProvider,
            provideShowAlbumPresenterProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(ShowAlbumActivity showAlbumActivity) {
    // The first call creates the adapter, presenter and refresh manager as the injector requests
    // them; later calls on this component reuse those objects.
    showAlbumActivityMembersInjector.injectMembers(showAlbumActivity);
  }

  public static final class Builder {
    private ShowAlbumModule showAlbumModule;

    private Builder() {}

    public ShowAlbumComponent build() {
      // Thrown when showAlbumModule(...) was skipped; a null argument to that setter is rejected
      // earlier by Preconditions.checkNotNull.
      if (showAlbumModule == null) {
        throw new IllegalStateException(ShowAlbumModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerShowAlbumComponent(this);
    }

    public Builder showAlbumModule(ShowAlbumModule showAlbumModule) {
      this.showAlbumModule = Preconditions.checkNotNull(showAlbumModule);
      return this;
    }
  }
}
