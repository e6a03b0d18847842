/*
 * Assembles what a ClassMemberActivity needs from a single ClassMemberModule supplied through the
 * builder. Remote and local repository providers feed the presenter factory; the presenter,
 * adapter and a MyGridLayoutManager then feed the FRefreshManager factory. The injector hands the
 * activity the adapter, presenter, grid layout manager and refresh manager. Each provider is
 * memoized, so the activity and the refresh manager see the same presenter, adapter and layout
 * manager within one component. Provider fields must be assigned in dependency order, because
 * later factories read earlier fields when they are created.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.ClassMemberModule;
import com.example.feng.mylovelookbaby.inject.module.ClassMemberModule_ProvideClassMemberAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.ClassMemberModule_ProvideClassMemberPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.ClassMemberModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.ClassMemberModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.ClassMemberModule_ProvideMyGridLayoutManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.ClassMemberModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.classmember.ClassMemberContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.classmember.ClassMemberActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.classmember.ClassMemberActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.ClassMemberAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClassMemberComponent implements ClassMemberComponent {
  private Provider<ClassMemberAdapter> provideClassMemberAdapterProvider;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  /**
   * Typed as the contract interface, so the activity and refresh manager receive whatever
   * implementation the module returns.
   */
  private Provider<ClassMemberContract.Presenter> provideClassMemberPresenterProvider;

  private Provider<MyGridLayoutManager> provideMyGridLayoutManagerProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  private MembersInjector<ClassMemberActivity> classMemberActivityMembersInjector;

  private DaggerClassMemberComponent(Builder builder) {
    // Effective only with assertions enabled; build() is the single caller and passes its own
    // non-null builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first object the factory returns and hands it back on every later get,
    // giving one adapter per component.
    this.provideClassMemberAdapterProvider =
        DoubleCheck.provider(
            ClassMemberModule_ProvideClassMemberAdapterFactory.create(builder.classMemberModule));

    this.provideRemoteRepositoryProvider =
        DoubleCheck.provider(
            ClassMemberModule_ProvideRemoteRepositoryFactory.create(builder.classMemberModule));

    this.provideLocalRepositoryProvider =
        DoubleCheck.provider(
            ClassMemberModule_ProvideLocalRepositoryFactory.create(builder.classMemberModule));

    // Reads both repository provider fields, so the two assignments above must stay before this
    // one; moved after it, the factory would be given null.
    this.provideClassMemberPresenterProvider =
        DoubleCheck.provider(
            ClassMemberModule_ProvideClassMemberPresenterFactory.create(
                builder.classMemberModule,
                provideRemoteRepositoryProvider,
                provideLocalRepositoryProvider));

    this.provideMyGridLayoutManagerProvider =
        DoubleCheck.provider(
            ClassMemberModule_ProvideMyGridLayoutManagerFactory.create(builder.classMemberModule));

    // Takes three earlier providers, presenter, adapter and grid layout manager, all assigned
    // above; this block has to stay after all three.
    this.provideFRefreshManagerProvider =
        DoubleCheck.provider(
            ClassMemberModule_ProvideFRefreshManagerFactory.create(
                builder.classMemberModule,
                provideClassMemberPresenterProvider,
                provideClassMemberAdapterProvider,
                provideMyGridLayoutManagerProvider));

    // The repository providers are not passed to the injector; in this component only the
    // presenter factory reads them. The four arguments follow the positional order of
    // ClassMemberActivity_MembersInjector.create.
    this.classMemberActivityMembersInjector =
        ClassMemberActivity_MembersInjector.create(
            provideClassMemberAdapterProvider,
            provideClassMemberPresenterProvider,
            provideMyGridLayoutManagerProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(ClassMemberActivity activity) {
    // Repeated calls on the same component inject the same cached instances.
    classMemberActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ClassMemberModule classMemberModule;

    private Builder() {}

    public ClassMemberComponent build() {
      // Rejects a build without a module, since each factory in initialize is created from it.
      if (classMemberModule == null) {
        throw new IllegalStateException(
            ClassMemberModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassMemberComponent(this);
    }

    public Builder classMemberModule(ClassMemberModule classMemberModule) {
      // A null argument fails here with NullPointerException from checkNotNull.
      this.classMemberModule = Preconditions.checkNotNull(classMemberModule);
      return this;
    }
  }
}
