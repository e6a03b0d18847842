/*
 * Sets the presenter and imagePicker fields of a SettingActivity from two Providers, taking a
 * fresh get() from each on every call. injectMembers fills both fields and throws
 * NullPointerException for a null activity, while the two static helpers fill one field each with
 * no null check. The constructor asserts its Providers are non-null, which Java checks only when
 * assertions are enabled.
 */
package com.example.feng.mylovelookbaby.mvp.ui.init;

import com.example.feng.mylovelookbaby.mvp.domain.init.setting.SettingContract;
import com.lzy.imagepicker.ImagePicker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
    private final Provider<SettingContract.Presenter> presenterProvider;

    private final Provider<ImagePicker> imagePickerProvider;

    public SettingActivity_MembersInjector(
            Provider<SettingContract.Presenter> presenterProvider,
            Provider<ImagePicker> imagePickerProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert imagePickerProvider != null;
        this.imagePickerProvider = imagePickerProvider;
    }

    public static MembersInjector<SettingActivity> create(
            Provider<SettingContract.Presenter> presenterProvider,
            Provider<ImagePicker> imagePickerProvider) {
        return new SettingActivity_MembersInjector(presenterProvider, imagePickerProvider);
    }

    @Override
    public void injectMembers(SettingActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are written directly, so they must stay non-private in SettingActivity.
        instance.presenter = presenterProvider.get();
        instance.imagePicker = imagePickerProvider.get();
    }

    public static void injectPresenter(
            SettingActivity instance, Provider<SettingContract.Presenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectImagePicker(
            SettingActivity instance, Provider<ImagePicker> imagePickerProvider) {
        instance.imagePicker = imagePickerProvider.get();
    }
}
