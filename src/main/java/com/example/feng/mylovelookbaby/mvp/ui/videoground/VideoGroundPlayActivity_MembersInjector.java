/*
 * Dagger members injector for VideoGroundPlayActivity. It holds a Provider for the contract
 * presenter, and both injectMembers and the static injectPresenter store a value from that
 * provider in the activity's package-visible presenter field.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import com.example.feng.mylovelookbaby.mvp.domain.videoground.videogroudplay.VideoGroundPlayContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoGroundPlayActivity_MembersInjector implements MembersInjector<VideoGroundPlayActivity> {
  private final Provider<VideoGroundPlayContract.Presenter> presenterProvider;

  public VideoGroundPlayActivity_MembersInjector(
      Provider<VideoGroundPlayContract.Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoGroundPlayActivity> create(
      Provider<VideoGroundPlayContract.Presenter> presenterProvider) {
    return new VideoGroundPlayActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideoGroundPlayActivity instance) {
    // A null activity is rejected with a descriptive NullPointerException; the static
    // injectPresenter below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      VideoGroundPlayActivity instance,
      Provider<VideoGroundPlayContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
