/*
 * Assigns AddAlbumPhotoActivity's four injected fields (adapter, presenter, fRefreshManager,
 * imagePicker) from their Providers. The constructor, also reached through create, stores each
 * provider. injectMembers rejects a null activity with a NullPointerException, then calls get()
 * once per provider in the order adapter, presenter, refresh manager, picker. The static inject
 * methods each set a single field without the null check.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.album;

import com.example.feng.mylovelookbaby.mvp.domain.work.album.AddAlbumPhotoPresenter;
import com.example.feng.mylovelookbaby.support.adapter.AddAlbumPhotoAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.lzy.imagepicker.ImagePicker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAlbumPhotoActivity_MembersInjector
    implements MembersInjector<AddAlbumPhotoActivity> {
  private final Provider<AddAlbumPhotoAdapter> adapterProvider;

  private final Provider<AddAlbumPhotoPresenter> presenterProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  private final Provider<ImagePicker> imagePickerProvider;

  public AddAlbumPhotoActivity_MembersInjector(
      Provider<AddAlbumPhotoAdapter> adapterProvider,
      Provider<AddAlbumPhotoPresenter> presenterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider,
      Provider<ImagePicker> imagePickerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert fRefreshManagerProvider != null;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
    assert imagePickerProvider != null;
    this.imagePickerProvider = imagePickerProvider;
  }

  public static MembersInjector<AddAlbumPhotoActivity> create(
      Provider<AddAlbumPhotoAdapter> adapterProvider,
      Provider<AddAlbumPhotoPresenter> presenterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider,
      Provider<ImagePicker> imagePickerProvider) {
    return new AddAlbumPhotoActivity_MembersInjector(
        adapterProvider, presenterProvider, fRefreshManagerProvider, imagePickerProvider);
  }

  @Override
  public void injectMembers(AddAlbumPhotoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field receives whatever its provider's get() returns; whether that is a new or a shared
    // instance depends on the binding behind the provider.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
    instance.imagePicker = imagePickerProvider.get();
  }

  /**
   * Calls get() each time it is used, so calling it again may replace the field with a different
   * instance.
   */
  public static void injectAdapter(
      AddAlbumPhotoActivity instance, Provider<AddAlbumPhotoAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(
      AddAlbumPhotoActivity instance, Provider<AddAlbumPhotoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectFRefreshManager(
      AddAlbumPhotoActivity instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  public static void injectImagePicker(
      AddAlbumPhotoActivity instance, Provider<ImagePicker> imagePickerProvider) {
    instance.imagePicker = imagePickerProvider.get();
  }
}
