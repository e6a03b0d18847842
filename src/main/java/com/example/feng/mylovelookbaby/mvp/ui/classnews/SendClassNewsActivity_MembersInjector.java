/*
 * Fills the four injected fields of SendClassNewsActivity, each from its own Provider. The
 * constructor asserts every provider is non-null, a check that runs only when Java assertions are
 * enabled, and create is a thin factory over it. injectMembers rejects a null activity with
 * NullPointerException. It then assigns adapter, presenter, refresh manager and image picker in
 * that order, asking each provider afresh on every call. The static inject methods set a single
 * field the same way, for callers that need just one.
 */
package com.example.feng.mylovelookbaby.mvp.ui.classnews;

import com.example.feng.mylovelookbaby.mvp.domain.classnews.SendClassNewsPresenter;
import com.example.feng.mylovelookbaby.support.adapter.SendClassNewsAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.lzy.imagepicker.ImagePicker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendClassNewsActivity_MembersInjector implements MembersInjector<SendClassNewsActivity> {
  /**
   * Providers are held instead of values, so each injection asks for a value at that time. Whether
   * that value is a new or a shared object is up to the provider.
   */
  private final Provider<SendClassNewsAdapter> adapterProvider;

  private final Provider<SendClassNewsPresenter> presenterProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  private final Provider<ImagePicker> imagePickerProvider;

  public SendClassNewsActivity_MembersInjector(
      Provider<SendClassNewsAdapter> adapterProvider,
      Provider<SendClassNewsPresenter> presenterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider,
      Provider<ImagePicker> imagePickerProvider) {
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert fRefreshManagerProvider != null;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
    assert imagePickerProvider != null;
    this.imagePickerProvider = imagePickerProvider;
  }

  public static MembersInjector<SendClassNewsActivity> create(
      Provider<SendClassNewsAdapter> adapterProvider,
      Provider<SendClassNewsPresenter> presenterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider,
      Provider<ImagePicker> imagePickerProvider) {
    return new SendClassNewsActivity_MembersInjector(
        adapterProvider, presenterProvider, fRefreshManagerProvider, imagePickerProvider);
  }

  @Override
  public void injectMembers(SendClassNewsActivity instance) {
    // Fails fast before any provider is asked, so a null instance leaves every provider unused.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
    instance.imagePicker = imagePickerProvider.get();
  }

  public static void injectAdapter(
      SendClassNewsActivity instance, Provider<SendClassNewsAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(
      SendClassNewsActivity instance, Provider<SendClassNewsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectFRefreshManager(
      SendClassNewsActivity instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  public static void injectImagePicker(
      SendClassNewsActivity instance, Provider<ImagePicker> imagePickerProvider) {
    instance.imagePicker = imagePickerProvider.get();
  }
}
