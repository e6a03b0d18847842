/*
 * Assembles the objects for the health record selection screen through Dagger. One
 * HealthRecordSelectModule, set on the builder, supplies every binding; initialize turns its
 * provide methods into providers that each build their value once, and inject passes the
 * presenter, adapter and FRefreshManager to a HealthRecordSelectActivity. The presenter depends on
 * the remote and local repositories, and the refresh manager depends on the presenter and adapter,
 * so these objects are shared rather than duplicated. Objects are created lazily, on the first get
 * during injection.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.HealthRecordSelectModule;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordSelectModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordSelectModule_ProvideHealthRecordSelectAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordSelectModule_ProvideHealthRecordSelectPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordSelectModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordSelectModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthRecordSelect.HealthRecordSelectContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordSelectActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordSelectActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.HealthRecordSelectAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build, which checks that the module was supplied.
 */
@SuppressWarnings("deprecation")
public final class DaggerHealthRecordSelectComponent implements HealthRecordSelectComponent {
  /**
   * DoubleCheck makes this provider hand out a single repository per component instance, created
   * on the first get.
   */
  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  /**
   * Shared by the refresh manager factory and the members injector, so both receive the identical
   * presenter object.
   */
  private Provider<HealthRecordSelectContract.Presenter> provideHealthRecordSelectPresenterProvider;

  private Provider<HealthRecordSelectAdapter> provideHealthRecordSelectAdapterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  /**
   * Holds the three providers the activity's fields are filled from.
   */
  private MembersInjector<HealthRecordSelectActivity> healthRecordSelectActivityMembersInjector;

  private DaggerHealthRecordSelectComponent(Builder builder) {  
    // An assertion that does nothing unless assertions are enabled; the private constructor is
    // reached only from build.
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }


  /**
   * Dependencies are wired before their users: the repository providers are assigned ahead of the
   * presenter factory, and the presenter and adapter providers ahead of the refresh manager
   * factory. Swapping these steps would pass null fields to the factories, and the failure would
   * show up only when a value is first requested.
   */
  private void initialize(final Builder builder) {  
    this.provideRemoteRepositoryProvider = DoubleCheck.provider(HealthRecordSelectModule_ProvideRemoteRepositoryFactory.create(builder.healthRecordSelectModule));
    this.provideLocalRepositoryProvider = DoubleCheck.provider(HealthRecordSelectModule_ProvideLocalRepositoryFactory.create(builder.healthRecordSelectModule));
    this.provideHealthRecordSelectPresenterProvider = DoubleCheck.provider(HealthRecordSelectModule_ProvideHealthRecordSelectPresenterFactory.create(builder.healthRecordSelectModule, provideRemoteRepositoryProvider, provideLocalRepositoryProvider));
    // The adapter factory takes only the module, so the adapter does not depend on any other
    // binding here.
    this.provideHealthRecordSelectAdapterProvider = DoubleCheck.provider(HealthRecordSelectModule_ProvideHealthRecordSelectAdapterFactory.create(builder.healthRecordSelectModule));
    this.provideFRefreshManagerProvider = DoubleCheck.provider(HealthRecordSelectModule_ProvideFRefreshManagerFactory.create(builder.healthRecordSelectModule, provideHealthRecordSelectPresenterProvider, provideHealthRecordSelectAdapterProvider));
    this.healthRecordSelectActivityMembersInjector = HealthRecordSelectActivity_MembersInjector.create(provideHealthRecordSelectPresenterProvider, provideHealthRecordSelectAdapterProvider, provideFRefreshManagerProvider);
  }

  @Override
  public void inject(HealthRecordSelectActivity healthRecordSelectActivity) {
    // Each call reuses the cached instances, so a second activity injected through this component
    // gets the same presenter and adapter as the first.
    healthRecordSelectActivityMembersInjector.injectMembers(healthRecordSelectActivity);
  }

  public static final class Builder {
    private HealthRecordSelectModule healthRecordSelectModule;
  
    private Builder() {  
    }
    
    public HealthRecordSelectComponent build() {  
      if (healthRecordSelectModule == null) {  
        // Fires when build runs before the module setter; for example, builder().build() throws
        // with the module's canonical name in the message.
        throw new IllegalStateException(HealthRecordSelectModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHealthRecordSelectComponent(this);
    }
    
    public Builder healthRecordSelectModule(HealthRecordSelectModule healthRecordSelectModule) {  
      // Rejects null immediately with a NullPointerException; setting the module again replaces
      // the earlier one, and the setter returns the builder for chaining.
      this.healthRecordSelectModule = Preconditions.checkNotNull(healthRecordSelectModule);
      return this;
    }
  }
}
