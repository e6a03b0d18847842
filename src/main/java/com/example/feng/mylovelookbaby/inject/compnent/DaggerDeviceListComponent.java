/*
 * Supplies a DeviceListActivity with a PlayControlContract presenter, a DeviceAdapter, a
 * MyGridLayoutManager and an FRefreshManager, all created from one DeviceListlModule held by the
 * builder. The repositories are built first and feed only the presenter. The adapter and grid
 * layout manager come from the module alone, and the refresh manager combines presenter, adapter
 * and layout manager. Each provider caches its value, so the activity and refresh manager share
 * the same presenter, adapter and layout manager within one component, and fields must be assigned
 * in dependency order.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.DeviceListlModule;
import com.example.feng.mylovelookbaby.inject.module.DeviceListlModule_ProvideDeviceAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.DeviceListlModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.DeviceListlModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.DeviceListlModule_ProvideMyGridLayoutManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.DeviceListlModule_ProvidePlayControlPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.DeviceListlModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol.DeviceListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol.DeviceListActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.DeviceAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDeviceListComponent implements DeviceListComponent {
  /**
   * Presenter typed by the play-control contract; the module's factory decides the implementation.
   */
  private Provider<PlayControlContract.Presenter> providePlayControlPresenterProvider;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<MyGridLayoutManager> provideMyGridLayoutManagerProvider;

  private Provider<DeviceAdapter> provideDeviceAdapterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  private MembersInjector<DeviceListActivity> deviceListActivityMembersInjector;

  /**
   * The assert runs only with assertions enabled; build() always passes the builder itself.
   */
  private DaggerDeviceListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck memoizes the factory's first result, so one remote repository exists per
    // component.
    this.provideRemoteRepositoryProvider =
        DoubleCheck.provider(
            DeviceListlModule_ProvideRemoteRepositoryFactory.create(builder.deviceListlModule));

    this.provideLocalRepositoryProvider =
        DoubleCheck.provider(
            DeviceListlModule_ProvideLocalRepositoryFactory.create(builder.deviceListlModule));

    // Reads the two repository fields assigned just above; reordering them after this block would
    // hand null providers to the presenter factory.
    this.providePlayControlPresenterProvider =
        DoubleCheck.provider(
            DeviceListlModule_ProvidePlayControlPresenterFactory.create(
                builder.deviceListlModule,
                provideRemoteRepositoryProvider,
                provideLocalRepositoryProvider));

    // Adapter and grid layout manager depend only on the module, so their relative order does not
    // matter as long as both precede the refresh manager.
    this.provideDeviceAdapterProvider =
        DoubleCheck.provider(
            DeviceListlModule_ProvideDeviceAdapterFactory.create(builder.deviceListlModule));

    this.provideMyGridLayoutManagerProvider =
        DoubleCheck.provider(
            DeviceListlModule_ProvideMyGridLayoutManagerFactory.create(builder.deviceListlModule));

    // Last of the providers because it reads presenter, adapter and layout manager fields, each of
    // which must already be set.
    this.provideFRefreshManagerProvider =
        DoubleCheck.provider(
            DeviceListlModule_ProvideFRefreshManagerFactory.create(
                builder.deviceListlModule,
                providePlayControlPresenterProvider,
                provideDeviceAdapterProvider,
                provideMyGridLayoutManagerProvider));

    // The repositories are not given to the activity; the four providers follow the positional
    // order of DeviceListActivity_MembersInjector.create, which differs from the assignment order
    // above.
    this.deviceListActivityMembersInjector =
        DeviceListActivity_MembersInjector.create(
            providePlayControlPresenterProvider,
            provideDeviceAdapterProvider,
            provideMyGridLayoutManagerProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(DeviceListActivity activity) {
    // A second inject on the same component reuses the same cached objects.
    deviceListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private DeviceListlModule deviceListlModule;

    private Builder() {}

    /**
     * Throws IllegalStateException when deviceListlModule(...) was not called first.
     */
    public DeviceListComponent build() {
      if (deviceListlModule == null) {
        throw new IllegalStateException(DeviceListlModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceListComponent(this);
    }

    public Builder deviceListlModule(DeviceListlModule deviceListlModule) {
      // Null is refused at once with NullPointerException from checkNotNull.
      this.deviceListlModule = Preconditions.checkNotNull(deviceListlModule);
      return this;
    }
  }
}
