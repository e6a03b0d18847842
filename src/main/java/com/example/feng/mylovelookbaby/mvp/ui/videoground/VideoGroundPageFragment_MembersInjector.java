/*
 * Sets the presenter field of a VideoGroundPageFragment from a Dagger provider. create wraps the
 * provider, and injectMembers rejects a null fragment and then calls get once. injectPresenter
 * makes the same assignment for a fragment and provider given directly.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import com.example.feng.mylovelookbaby.mvp.domain.videoground.VideoGroundPageContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoGroundPageFragment_MembersInjector
    implements MembersInjector<VideoGroundPageFragment> {
  private final Provider<VideoGroundPageContract.Presenter> presenterProvider;

  public VideoGroundPageFragment_MembersInjector(Provider<VideoGroundPageContract.Presenter> presenterProvider) {
    // The check runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoGroundPageFragment> create(
      Provider<VideoGroundPageContract.Presenter> presenterProvider) {
    return new VideoGroundPageFragment_MembersInjector(presenterProvider);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void injectMembers(VideoGroundPageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      VideoGroundPageFragment instance, Provider<VideoGroundPageContract.Presenter> presenterProvider) {
    // There is no null check here, unlike injectMembers, so a null instance fails on the field
    // write.
    instance.presenter = presenterProvider.get();
  }
}
