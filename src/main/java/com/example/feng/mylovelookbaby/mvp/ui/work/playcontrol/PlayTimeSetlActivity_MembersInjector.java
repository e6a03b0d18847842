/*
 * Sets the activity's `presenter` field from a Provider, taking one value from the provider on
 * each injection.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl.PlayTimeSetContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayTimeSetlActivity_MembersInjector implements MembersInjector<PlayTimeSetlActivity> {
  private final Provider<PlayTimeSetContract.Presenter> presenterProvider;

  public PlayTimeSetlActivity_MembersInjector(
      Provider<PlayTimeSetContract.Presenter> presenterProvider) {
    // This check only runs when Java assertions are enabled; otherwise a null provider is stored
    // and fails later in get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayTimeSetlActivity> create(
      Provider<PlayTimeSetContract.Presenter> presenterProvider) {
    return new PlayTimeSetlActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlayTimeSetlActivity instance) {
    // A null activity fails here with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant with no null check on the activity, so a null instance fails at the assignment.
   */
  public static void injectPresenter(
      PlayTimeSetlActivity instance, Provider<PlayTimeSetContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
