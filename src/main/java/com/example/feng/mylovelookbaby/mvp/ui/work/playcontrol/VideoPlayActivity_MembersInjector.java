/*
 * Sets the activity's presenter field from a Provider. injectMembers throws a NullPointerException
 * for a null activity and otherwise assigns presenterProvider.get(); the static injectPresenter
 * does the same assignment without the null check, and create builds an injector around a given
 * provider.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import com.example.feng.mylovelookbaby.mvp.domain.work.videogroudplay.VideoPlayContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayActivity_MembersInjector
    implements MembersInjector<VideoPlayActivity> {
  private final Provider<VideoPlayContract.Presenter> presenterProvider;

  public VideoPlayActivity_MembersInjector(
      Provider<VideoPlayContract.Presenter> presenterProvider) {
    // This check runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoPlayActivity> create(
      Provider<VideoPlayContract.Presenter> presenterProvider) {
    return new VideoPlayActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideoPlayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      VideoPlayActivity instance, Provider<VideoPlayContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
