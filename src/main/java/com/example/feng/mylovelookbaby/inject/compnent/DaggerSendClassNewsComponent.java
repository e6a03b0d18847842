/*
 * Supplies a SendClassNewsActivity with its adapter, presenter, FRefreshManager and ImagePicker
 * through Dagger. The Builder holds a SendClassNewsModule, initialize turns each of the module's
 * factories into a DoubleCheck-cached provider, and inject hands the activity to a members
 * injector that reads all four. Here the presenter is built from the module alone, and only the
 * refresh manager depends on other providers. One component instance creates each object at most
 * once.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.SendClassNewsModule;
import com.example.feng.mylovelookbaby.inject.module.SendClassNewsModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.SendClassNewsModule_ProvideImagePickerFactory;
import com.example.feng.mylovelookbaby.inject.module.SendClassNewsModule_ProvideSendClassNewsAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.SendClassNewsModule_ProvideSendClassNewsPresenterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.classnews.SendClassNewsPresenter;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.SendClassNewsActivity;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.SendClassNewsActivity_MembersInjector;
import com.example.feng.mylovelookbaby.support.adapter.SendClassNewsAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.lzy.imagepicker.ImagePicker;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSendClassNewsComponent implements SendClassNewsComponent {
  private Provider<SendClassNewsAdapter> provideSendClassNewsAdapterProvider;

  private Provider<SendClassNewsPresenter> provideSendClassNewsPresenterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  private Provider<ImagePicker> provideImagePickerProvider;

  private MembersInjector<SendClassNewsActivity> sendClassNewsActivityMembersInjector;

  private DaggerSendClassNewsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideSendClassNewsAdapterProvider =
        DoubleCheck.provider(
            SendClassNewsModule_ProvideSendClassNewsAdapterFactory.create(
                builder.sendClassNewsModule));

    // Takes only the module; no other provider feeds the presenter in this component.
    this.provideSendClassNewsPresenterProvider =
        DoubleCheck.provider(
            SendClassNewsModule_ProvideSendClassNewsPresenterFactory.create(
                builder.sendClassNewsModule));

    // Must follow the adapter and presenter assignments because the factory captures those
    // provider fields now. The manager then shares the same presenter and adapter that the
    // activity receives.
    this.provideFRefreshManagerProvider =
        DoubleCheck.provider(
            SendClassNewsModule_ProvideFRefreshManagerFactory.create(
                builder.sendClassNewsModule,
                provideSendClassNewsPresenterProvider,
                provideSendClassNewsAdapterProvider));

    // Independent of the other providers, so its place in this sequence does not matter;
    // DoubleCheck still limits it to one module call per component.
    this.provideImagePickerProvider =
        DoubleCheck.provider(
            SendClassNewsModule_ProvideImagePickerFactory.create(builder.sendClassNewsModule));

    this.sendClassNewsActivityMembersInjector =
        SendClassNewsActivity_MembersInjector.create(
            provideSendClassNewsAdapterProvider,
            provideSendClassNewsPresenterProvider,
            provideFRefreshManagerProvider,
            provideImagePickerProvider);
  }

  @Override
  public void inject(SendClassNewsActivity sendClassNewsActivity) {
    sendClassNewsActivityMembersInjector.injectMembers(sendClassNewsActivity);
  }

  public static final class Builder {
    private SendClassNewsModule sendClassNewsModule;

    private Builder() {}

    public SendClassNewsComponent build() {
      // Thrown when the module setter was never called; a null argument to that setter fails
      // earlier in Preconditions.checkNotNull.
      if (sendClassNewsModule == null) {
        throw new IllegalStateException(
            SendClassNewsModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSendClassNewsComponent(this);
    }

    public Builder sendClassNewsModule(SendClassNewsModule sendClassNewsModule) {
      this.sendClassNewsModule = Preconditions.checkNotNull(sendClassNewsModule);
      return this;
    }
  }
}
