package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.AddressBookModule;
import com.example.feng.mylovelookbaby.inject.module.AddressBookModule_ProvideAddressBookAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.AddressBookModule_ProvideAddressBookPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.AddressBookModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.AddressBookModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.AddressBookModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.addressbook.AddressBookActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.addressbook.AddressBookActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.AddressBookAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component implementation that injects AddressBookActivity from a required
 * AddressBookModule. initialize builds DoubleCheck-cached providers in dependency order: first the
 * remote and local repositories, then the presenter that takes both, then the adapter, and last
 * the FRefreshManager that takes the presenter and adapter. The activity's members injector
 * receives the presenter, adapter and refresh manager; the repositories reach the activity only
 * through the presenter.
 */
public final class DaggerAddressBookComponent implements AddressBookComponent {
    private Provider<LocalRepository> provideLocalRepositoryProvider;
    private Provider<RemoteRepository> provideRemoteRepositoryProvider;
    private Provider<AddressBookContract.Presenter> provideAddressBookPresenterProvider;
    private Provider<AddressBookAdapter> provideAddressBookAdapterProvider;
    private Provider<FRefreshManager> provideFRefreshManagerProvider;
    private MembersInjector<AddressBookActivity> addressBookActivityMembersInjector;

    private DaggerAddressBookComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Both repository providers must exist before the presenter provider that consumes them is
        // created.
        this.provideRemoteRepositoryProvider = DoubleCheck.provider(AddressBookModule_ProvideRemoteRepositoryFactory.create(builder.addressBookModule));

        this.provideLocalRepositoryProvider = DoubleCheck.provider(AddressBookModule_ProvideLocalRepositoryFactory.create(builder.addressBookModule));

        // Arguments follow the factory's parameter order: module, remote repository, local
        // repository.
        this.provideAddressBookPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideAddressBookPresenterFactory.create(builder.addressBookModule, provideRemoteRepositoryProvider, provideLocalRepositoryProvider));

        this.provideAddressBookAdapterProvider = DoubleCheck.provider(AddressBookModule_ProvideAddressBookAdapterFactory.create(builder.addressBookModule));

        // Sharing the cached presenter and adapter providers means the refresh manager and the
        // activity hold the same two objects.
        this.provideFRefreshManagerProvider = DoubleCheck.provider(AddressBookModule_ProvideFRefreshManagerFactory.create(builder.addressBookModule, provideAddressBookPresenterProvider, provideAddressBookAdapterProvider));

        // The repository providers are absent here because only the presenter, adapter and refresh
        // manager are injected into the activity.
        this.addressBookActivityMembersInjector = AddressBookActivity_MembersInjector.create(provideAddressBookPresenterProvider, provideAddressBookAdapterProvider, provideFRefreshManagerProvider);
    }

    @Override
    public void inject(AddressBookActivity activity) {
        addressBookActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private AddressBookModule addressBookModule;

        private Builder() {
        }

        public AddressBookComponent build() {
            // Without a module no provider can be built, so build throws IllegalStateException
            // before the constructor runs.
            if (addressBookModule == null) {
                throw new IllegalStateException(AddressBookModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAddressBookComponent(this);
        }

        public Builder addressBookModule(AddressBookModule addressBookModule) {
            // checkNotNull throws on null, so a set module is never null when build runs.
            this.addressBookModule = Preconditions.checkNotNull(addressBookModule);
            return this;
        }
    }
}
