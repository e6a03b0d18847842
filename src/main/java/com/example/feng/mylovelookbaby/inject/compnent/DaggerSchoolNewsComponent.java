/*
 * Supplies a SchoolNewsFragment with repositories, a presenter, an adapter and an FRefreshManager
 * using Dagger. The Builder takes a SchoolNewsModule, initialize chains the module's factory
 * providers in dependency order, and inject passes the fragment to a members injector holding all
 * five providers. Data flows in two levels: the repositories feed the presenter, and the presenter
 * plus the adapter feed the refresh manager. Every provider is wrapped in DoubleCheck, so within
 * one component the fragment, presenter and refresh manager all see the same repository, presenter
 * and adapter objects.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.SchoolNewsModule;
import com.example.feng.mylovelookbaby.inject.module.SchoolNewsModule_ProvideClassNewsPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.SchoolNewsModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.SchoolNewsModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.SchoolNewsModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.SchoolNewsModule_ProvideSchoolNewsAdapterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.classnews.ClassNewsContract;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.SchoolNewsFragment;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.SchoolNewsFragment_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.SchoolNewsAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSchoolNewsComponent implements SchoolNewsComponent {
  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<ClassNewsContract.Presenter> provideClassNewsPresenterProvider;

  private Provider<SchoolNewsAdapter> provideSchoolNewsAdapterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  private MembersInjector<SchoolNewsFragment> schoolNewsFragmentMembersInjector;

  private DaggerSchoolNewsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideLocalRepositoryProvider =
        DoubleCheck.provider(
            SchoolNewsModule_ProvideLocalRepositoryFactory.create(builder.schoolNewsModule));

    this.provideRemoteRepositoryProvider =
        DoubleCheck.provider(
            SchoolNewsModule_ProvideRemoteRepositoryFactory.create(builder.schoolNewsModule));

    // Needs both repository providers already assigned. The factory takes remote before local, the
    // reverse of their assignment order above, so the argument order follows the factory
    // signature, not the field order.
    this.provideClassNewsPresenterProvider =
        DoubleCheck.provider(
            SchoolNewsModule_ProvideClassNewsPresenterFactory.create(
                builder.schoolNewsModule,
                provideRemoteRepositoryProvider,
                provideLocalRepositoryProvider));

    this.provideSchoolNewsAdapterProvider =
        DoubleCheck.provider(
            SchoolNewsModule_ProvideSchoolNewsAdapterFactory.create(builder.schoolNewsModule));

    // Assigned after the presenter and adapter providers because it captures them. The
    // FRefreshManager it yields therefore works on the very presenter and adapter instances the
    // fragment also receives.
    this.provideFRefreshManagerProvider =
        DoubleCheck.provider(
            SchoolNewsModule_ProvideFRefreshManagerFactory.create(
                builder.schoolNewsModule,
                provideClassNewsPresenterProvider,
                provideSchoolNewsAdapterProvider));

    // The fragment gets the repositories directly as well as through the presenter; DoubleCheck
    // makes both paths resolve to the same object.
    this.schoolNewsFragmentMembersInjector =
        SchoolNewsFragment_MembersInjector.create(
            provideLocalRepositoryProvider,
            provideRemoteRepositoryProvider,
            provideClassNewsPresenterProvider,
            provideSchoolNewsAdapterProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(SchoolNewsFragment schoolNewsFragment) {
    schoolNewsFragmentMembersInjector.injectMembers(schoolNewsFragment);
  }

  public static final class Builder {
    private SchoolNewsModule schoolNewsModule;

    private Builder() {}

    public SchoolNewsComponent build() {
      // Thrown when schoolNewsModule(...) was never called; passing null to that setter fails
      // earlier with a NullPointerException.
      if (schoolNewsModule == null) {
        throw new IllegalStateException(
            SchoolNewsModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSchoolNewsComponent(this);
    }

    public Builder schoolNewsModule(SchoolNewsModule schoolNewsModule) {
      this.schoolNewsModule = Preconditions.checkNotNull(schoolNewsModule);
      return this;
    }
  }
}
