/*
 * Injects a PasswordUpdateActivity with a settings presenter through Dagger, built from a
 * SettingModule. The Builder requires that module. initialize creates DoubleCheck-cached providers
 * for the remote and local repositories and passes both to the presenter factory, and inject lets
 * a members injector fill the activity from the presenter provider. The repositories reach the
 * activity only through the presenter, and each component instance creates at most one presenter.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.SettingModule;
import com.example.feng.mylovelookbaby.inject.module.SettingModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.SettingModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.SettingModule_ProvideSettingPresenterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.init.setting.SettingContract;
import com.example.feng.mylovelookbaby.mvp.ui.user.PasswordUpdateActivity;
import com.example.feng.mylovelookbaby.mvp.ui.user.PasswordUpdateActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingPWComponent implements SettingPWComponent {
  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<SettingContract.Presenter> provideSettingPresenterProvider;

  private MembersInjector<PasswordUpdateActivity> passwordUpdateActivityMembersInjector;

  private DaggerSettingPWComponent(Builder builder) {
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

    // Depends on the two repository providers above, which is why they are assigned first;
    // swapping the order would hand the factory null providers.
    this.provideSettingPresenterProvider =
        DoubleCheck.provider(
            SettingModule_ProvideSettingPresenterFactory.create(
                builder.settingModule, provideRemoteRepositoryProvider,
                provideLocalRepositoryProvider));

    // Only the presenter provider is passed, so the activity receives nothing else this component
    // builds.
    this.passwordUpdateActivityMembersInjector =
        PasswordUpdateActivity_MembersInjector.create(provideSettingPresenterProvider);
  }

  @Override
  public void inject(PasswordUpdateActivity passwordUpdateActivity) {
    // Uses the cached presenter, so a second activity injected through the same component gets the
    // same presenter object.
    passwordUpdateActivityMembersInjector.injectMembers(passwordUpdateActivity);
  }

  public static final class Builder {
    private SettingModule settingModule;

    private Builder() {}

    public SettingPWComponent build() {
      // Thrown if settingModule(...) was never called; calling that setter with null throws
      // NullPointerException instead.
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingPWComponent(this);
    }

    public Builder settingModule(SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }
  }
}
