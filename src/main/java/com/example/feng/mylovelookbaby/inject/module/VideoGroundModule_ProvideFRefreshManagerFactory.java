/*
 * Builds an FRefreshManager by asking two Providers for a presenter and an adapter and passing
 * both to VideoGroundModule.provideFRefreshManager. The instances those Providers return are the
 * ones the manager's refresh and load-more callbacks will later use.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.videoground.videoground.VideoGroundContract;
import com.example.feng.mylovelookbaby.support.adapter.VideoGroundAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoGroundModule_ProvideFRefreshManagerFactory
    implements Factory<FRefreshManager> {
  private final VideoGroundModule module;

  private final Provider<VideoGroundContract.Presenter> presenterProvider;

  private final Provider<VideoGroundAdapter> adapterProvider;

  public VideoGroundModule_ProvideFRefreshManagerFactory(
      VideoGroundModule module,
      Provider<VideoGroundContract.Presenter> presenterProvider,
      Provider<VideoGroundAdapter> adapterProvider) {
    // These checks run only when assertions are enabled; otherwise a null Provider is stored and
    // fails at get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {
    // Both Providers are queried on every get(), presenter first and then adapter. A null from the
    // module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(
      VideoGroundModule module,
      Provider<VideoGroundContract.Presenter> presenterProvider,
      Provider<VideoGroundAdapter> adapterProvider) {
    return new VideoGroundModule_ProvideFRefreshManagerFactory(
        module, presenterProvider, adapterProvider);
  }
}
