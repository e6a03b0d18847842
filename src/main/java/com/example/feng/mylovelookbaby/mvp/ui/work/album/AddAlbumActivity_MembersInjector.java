/*
 * Fills AddAlbumActivity's presenter field from a Provider. The constructor or create stores the
 * provider. injectMembers rejects a null activity with a NullPointerException and then assigns the
 * result of one get() call.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.album;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.AddAlbumPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAlbumActivity_MembersInjector implements MembersInjector<AddAlbumActivity> {
  private final Provider<AddAlbumPresenter> presenterProvider;

  public AddAlbumActivity_MembersInjector(Provider<AddAlbumPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddAlbumActivity> create(
      Provider<AddAlbumPresenter> presenterProvider) {
    return new AddAlbumActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddAlbumActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same assignment without the null check, so a null instance fails on the field write
   * instead.
   */
  public static void injectPresenter(
      AddAlbumActivity instance, Provider<AddAlbumPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
