/*
 * Builds the settings screen's graph from a SettingModule and injects it into SettingActivity.
 * Every provider is wrapped in DoubleCheck, so this component hands out one remote repository, one
 * local repository, one presenter built from those two, and one ImagePicker. When inject is
 * called, the members injector sets both the presenter and the picker on the activity. build must
 * be given a module first.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.SettingModule;
import com.example.feng.mylovelookbaby.inject.module.SettingModule_ProvideImagePickerFactory;
import com.example.feng.mylovelookbaby.inject.module.SettingModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.SettingModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.SettingModule_ProvideSettingPresenterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.init.setting.SettingContract;
import com.example.feng.mylovelookbaby.mvp.ui.init.SettingActivity;
import com.example.feng.mylovelookbaby.mvp.ui.init.SettingActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.lzy.imagepicker.ImagePicker;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingComponent implements SettingComponent {
  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<SettingContract.Presenter> provideSettingPresenterProvider;

  /**
   * Does not depend on the repositories, so its place after them in initialize is not required by
   * any dependency.
   */
  private Provider<ImagePicker> provideImagePickerProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private DaggerSettingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideRemoteRepositoryProvider =
        DoubleCheck.provider(
            SettingModule_ProvideRemoteRepositoryFactory.create(builder.settingModule));

    this.provideLocalRepositoryProvider =
        DoubleCheck.provider(
            SettingModule_ProvideLocalRepositoryFactory.create(builder.settingModule));

    // Takes the repository providers rather than instances; DoubleCheck keeps the presenter to a
    // single instance however often it is requested.
    this.provideSettingPresenterProvider =
        DoubleCheck.provider(
            SettingModule_ProvideSettingPresenterFactory.create(
                builder.settingModule, provideRemoteRepositoryProvider,
                provideLocalRepositoryProvider));

    this.provideImagePickerProvider =
        DoubleCheck.provider(SettingModule_ProvideImagePickerFactory.create(builder.settingModule));

    // Receives the presenter first and then the picker, matching the argument order of
    // SettingActivity_MembersInjector.create.
    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(
            provideSettingPresenterProvider, provideImagePickerProvider);
  }

  @Override
  public void inject(SettingActivity activity) {
    // Can be called for several activities; each one gets the same presenter and picker from this
    // component.
    settingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SettingModule settingModule;

    private Builder() {}

    public SettingComponent build() {
      if (settingModule == null) {
        // Without a module none of the factories can be created, so build fails early and names
        // the module's class.
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    public Builder settingModule(SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }
  }
}
