/*
 * Wires the health record screen's objects for Dagger. The builder takes one HealthRecordModule,
 * initialize wraps each of the module's provide methods in a caching provider, and inject hands
 * those providers' values to a HealthRecordActivity. The remote and local repositories feed the
 * presenter, and the presenter and adapter feed the FRefreshManager, so the activity and the
 * refresh manager share one presenter and one adapter. Nothing is built until injection asks for
 * it.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.HealthRecordModule;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordModule_ProvideHealthRecordAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordModule_ProvideHealthRecordPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.HealthRecordContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.HealthRecordAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The constructor is private, so only the nested Builder can create an instance, and build refuses
 * to do so without a module.
 */
@SuppressWarnings("deprecation")
public final class DaggerHealthRecordComponent implements HealthRecordComponent {
  /**
   * Each provider field holds a DoubleCheck wrapper, so within one component instance its value is
   * created at most once and the same object is returned on every later get.
   */
  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<HealthRecordContract.Presenter> provideHealthRecordPresenterProvider;

  private Provider<HealthRecordAdapter> provideHealthRecordAdapterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  /**
   * Assigned last in initialize from the presenter, adapter and refresh manager providers; inject
   * delegates to it.
   */
  private MembersInjector<HealthRecordActivity> healthRecordActivityMembersInjector;

  private DaggerHealthRecordComponent(Builder builder) {  
    // Evaluated only when assertions are enabled at runtime; build already guarantees a non-null
    // builder.
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }


  /**
   * Assignment order matters: a provider must be set before a later step passes it on, or the
   * dependent factory would capture a null field. The presenter factory needs both repository
   * providers first, and the refresh manager factory needs the presenter and adapter providers.
   */
  private void initialize(final Builder builder) {  
    this.provideRemoteRepositoryProvider = DoubleCheck.provider(HealthRecordModule_ProvideRemoteRepositoryFactory.create(builder.healthRecordModule));
    this.provideLocalRepositoryProvider = DoubleCheck.provider(HealthRecordModule_ProvideLocalRepositoryFactory.create(builder.healthRecordModule));
    this.provideHealthRecordPresenterProvider = DoubleCheck.provider(HealthRecordModule_ProvideHealthRecordPresenterFactory.create(builder.healthRecordModule, provideRemoteRepositoryProvider, provideLocalRepositoryProvider));
    this.provideHealthRecordAdapterProvider = DoubleCheck.provider(HealthRecordModule_ProvideHealthRecordAdapterFactory.create(builder.healthRecordModule));
    // Takes the presenter and adapter providers rather than their values, so the refresh manager
    // ends up with the same cached instances that inject puts into the activity.
    this.provideFRefreshManagerProvider = DoubleCheck.provider(HealthRecordModule_ProvideFRefreshManagerFactory.create(builder.healthRecordModule, provideHealthRecordPresenterProvider, provideHealthRecordAdapterProvider));
    this.healthRecordActivityMembersInjector = HealthRecordActivity_MembersInjector.create(provideHealthRecordPresenterProvider, provideHealthRecordAdapterProvider, provideFRefreshManagerProvider);
  }

  @Override
  public void inject(HealthRecordActivity healthRecordActivity) {
    // Because the providers cache, injecting two activities with the same component gives both the
    // same presenter, adapter and refresh manager.
    healthRecordActivityMembersInjector.injectMembers(healthRecordActivity);
  }

  public static final class Builder {
    private HealthRecordModule healthRecordModule;
  
    private Builder() {  
    }
    
    public HealthRecordComponent build() {  
      if (healthRecordModule == null) {  
        // Reached when build is called before healthRecordModule(...); the message names the
        // module by its canonical class name.
        throw new IllegalStateException(HealthRecordModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHealthRecordComponent(this);
    }
    
    public Builder healthRecordModule(HealthRecordModule healthRecordModule) {  
      // A null module fails here with a NullPointerException rather than later in build. Returning
      // this lets calls chain, as in builder().healthRecordModule(module).build().
      this.healthRecordModule = Preconditions.checkNotNull(healthRecordModule);
      return this;
    }
  }
}
