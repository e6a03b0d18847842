/*
 * Builds the dependencies of a ClassNewsFragment from one ClassNewsModule given to the builder.
 * Local and remote repository providers feed the presenter; the presenter and adapter feed the
 * FRefreshManager. The fragment's injector receives all five providers, so the fragment gets the
 * same cached repositories that back its presenter, and the same presenter and adapter that the
 * refresh manager holds. A new component creates a new set of instances.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.ClassNewsModule;
import com.example.feng.mylovelookbaby.inject.module.ClassNewsModule_ProvideClassNewsAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.ClassNewsModule_ProvideClassNewsPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.ClassNewsModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.ClassNewsModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.ClassNewsModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.classnews.ClassNewsContract;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.ClassNewsFragment;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.ClassNewsFragment_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.ClassNewsAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClassNewsComponent implements ClassNewsComponent {
  private Provider<ClassNewsAdapter> provideClassNewsAdapterProvider;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<ClassNewsContract.Presenter> provideClassNewsPresenterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  /**
   * Applies the five providers to a fragment's fields on each inject call.
   */
  private MembersInjector<ClassNewsFragment> classNewsFragmentMembersInjector;

  private DaggerClassNewsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned first because both the presenter factory and the fragment injector read this field.
    this.provideLocalRepositoryProvider =
        DoubleCheck.provider(
            ClassNewsModule_ProvideLocalRepositoryFactory.create(builder.classNewsModule));

    this.provideRemoteRepositoryProvider =
        DoubleCheck.provider(
            ClassNewsModule_ProvideRemoteRepositoryFactory.create(builder.classNewsModule));

    // Takes remote then local, the reverse of their assignment order; assignment order only needs
    // both fields to be set before this line, not to match the parameter order.
    this.provideClassNewsPresenterProvider =
        DoubleCheck.provider(
            ClassNewsModule_ProvideClassNewsPresenterFactory.create(
                builder.classNewsModule,
                provideRemoteRepositoryProvider,
                provideLocalRepositoryProvider));

    // The adapter factory uses only the module, so this block only needs to precede the refresh
    // manager that reads it.
    this.provideClassNewsAdapterProvider =
        DoubleCheck.provider(
            ClassNewsModule_ProvideClassNewsAdapterFactory.create(builder.classNewsModule));

    // Reads the presenter and adapter fields, so it must stay below both assignments, or null
    // providers would be passed.
    this.provideFRefreshManagerProvider =
        DoubleCheck.provider(
            ClassNewsModule_ProvideFRefreshManagerFactory.create(
                builder.classNewsModule,
                provideClassNewsPresenterProvider,
                provideClassNewsAdapterProvider));

    // Unlike the activity components, the repositories go straight to the fragment as well; being
    // memoized, they are the very instances the presenter was built with.
    this.classNewsFragmentMembersInjector =
        ClassNewsFragment_MembersInjector.create(
            provideLocalRepositoryProvider,
            provideRemoteRepositoryProvider,
            provideClassNewsPresenterProvider,
            provideClassNewsAdapterProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(ClassNewsFragment fragment) {
    classNewsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ClassNewsModule classNewsModule;

    private Builder() {}

    /**
     * Guards every factory above from a missing module by throwing IllegalStateException.
     */
    public ClassNewsComponent build() {
      if (classNewsModule == null) {
        throw new IllegalStateException(ClassNewsModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassNewsComponent(this);
    }

    public Builder classNewsModule(ClassNewsModule classNewsModule) {
      // checkNotNull makes a null module fail immediately with NullPointerException.
      this.classNewsModule = Preconditions.checkNotNull(classNewsModule);
      return this;
    }
  }
}
