/*
 * Prepares a HealthRecordAddActivity by injecting a HealthRecordAddContract presenter and an
 * AbnormalAdapter, both created from one HealthRecordAddModule passed to the builder. Remote and
 * local repository providers are built first and are read only by the presenter factory. Unlike
 * the list components, no refresh manager or layout manager is wired here. Each provider is
 * memoized, so repeated inject calls on one component receive the same presenter and adapter.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.HealthRecordAddModule;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordAddModule_ProvideAbnormalAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordAddModule_ProvideHealthRecordAddPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordAddModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordAddModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthrecordadd.HealthRecordAddContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordAddActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordAddActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.AbnormalAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHealthRecordAddComponent implements HealthRecordAddComponent {
  private Provider<AbnormalAdapter> provideAbnormalAdapterProvider;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<HealthRecordAddContract.Presenter> provideHealthRecordAddPresenterProvider;

  /**
   * Writes the presenter and adapter into an activity each time inject runs.
   */
  private MembersInjector<HealthRecordAddActivity> healthRecordAddActivityMembersInjector;

  /**
   * The assert is only checked when assertions are enabled; build() is the only caller and passes
   * itself.
   */
  private DaggerHealthRecordAddComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck returns the first repository it creates on every later request, giving one
    // instance per component.
    this.provideRemoteRepositoryProvider =
        DoubleCheck.provider(
            HealthRecordAddModule_ProvideRemoteRepositoryFactory.create(
                builder.healthRecordAddModule));

    this.provideLocalRepositoryProvider =
        DoubleCheck.provider(
            HealthRecordAddModule_ProvideLocalRepositoryFactory.create(
                builder.healthRecordAddModule));

    // Reads both repository fields, so it must follow their assignments; otherwise the factory
    // would get null providers.
    this.provideHealthRecordAddPresenterProvider =
        DoubleCheck.provider(
            HealthRecordAddModule_ProvideHealthRecordAddPresenterFactory.create(
                builder.healthRecordAddModule,
                provideRemoteRepositoryProvider,
                provideLocalRepositoryProvider));

    // The adapter is built from the module alone and could sit anywhere before the injector that
    // reads it.
    this.provideAbnormalAdapterProvider =
        DoubleCheck.provider(
            HealthRecordAddModule_ProvideAbnormalAdapterFactory.create(
                builder.healthRecordAddModule));

    // Only two providers reach the activity, in the positional order of
    // HealthRecordAddActivity_MembersInjector.create; the repositories stay internal to the
    // presenter.
    this.healthRecordAddActivityMembersInjector =
        HealthRecordAddActivity_MembersInjector.create(
            provideHealthRecordAddPresenterProvider, provideAbnormalAdapterProvider);
  }

  @Override
  public void inject(HealthRecordAddActivity activity) {
    healthRecordAddActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HealthRecordAddModule healthRecordAddModule;

    private Builder() {}

    /**
     * A missing module is caught here with IllegalStateException before any factory is created
     * from it.
     */
    public HealthRecordAddComponent build() {
      if (healthRecordAddModule == null) {
        throw new IllegalStateException(
            HealthRecordAddModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHealthRecordAddComponent(this);
    }

    public Builder healthRecordAddModule(HealthRecordAddModule healthRecordAddModule) {
      // checkNotNull throws NullPointerException for null, so build() only ever sees a module that
      // was actually given.
      this.healthRecordAddModule = Preconditions.checkNotNull(healthRecordAddModule);
      return this;
    }
  }
}
