/*
 * Fills the presenter, adapter and refresh-manager fields of a VideoGroundFragment from three
 * Dagger providers. A component gets the injector through create and calls injectMembers on each
 * fragment, which asks each provider for one value in turn. The static inject methods set one
 * field each from a provider passed in directly.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import com.example.feng.mylovelookbaby.mvp.domain.videoground.videoground.VideoGroundContract;
import com.example.feng.mylovelookbaby.support.adapter.VideoGroundAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoGroundFragment_MembersInjector
    implements MembersInjector<VideoGroundFragment> {
  private final Provider<VideoGroundContract.Presenter> presenterProvider;

  private final Provider<VideoGroundAdapter> adapterProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public VideoGroundFragment_MembersInjector(
      Provider<VideoGroundContract.Presenter> presenterProvider,
      Provider<VideoGroundAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails later with a NullPointerException when injectMembers calls get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert fRefreshManagerProvider != null;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  public static MembersInjector<VideoGroundFragment> create(
      Provider<VideoGroundContract.Presenter> presenterProvider,
      Provider<VideoGroundAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new VideoGroundFragment_MembersInjector(
        presenterProvider, adapterProvider, fRefreshManagerProvider);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void injectMembers(VideoGroundFragment instance) {
    // The null check comes before any provider is queried, so a null target triggers no provider
    // work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in presenter, adapter, refresh-manager order with whatever each provider
    // returns; nothing is cached here.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Unlike injectMembers, the static setters skip the null check, so a null instance throws on the
   * field write.
   */
  public static void injectPresenter(
      VideoGroundFragment instance, Provider<VideoGroundContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      VideoGroundFragment instance, Provider<VideoGroundAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectFRefreshManager(
      VideoGroundFragment instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}
