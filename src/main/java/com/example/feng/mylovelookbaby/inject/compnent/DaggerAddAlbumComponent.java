/*
 * Dagger component implementation that supplies the presenter from AddAlbumModule to
 * AddAlbumActivity. The builder must receive a non-null module before build will construct the
 * component. initialize wraps the module's presenter factory in DoubleCheck, and inject hands the
 * activity to the generated members injector that holds that provider.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.AddAlbumModule;
import com.example.feng.mylovelookbaby.inject.module.AddAlbumModule_ProvideAddAlbumPresenterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AddAlbumPresenter;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddAlbumComponent implements AddAlbumComponent {
    private Provider<AddAlbumPresenter> provideAddAlbumPresenterProvider;

    private MembersInjector<AddAlbumActivity> addAlbumActivityMembersInjector;

    private DaggerAddAlbumComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // DoubleCheck keeps the first presenter the factory returns, so every injection through
        // this component receives that same instance.
        this.provideAddAlbumPresenterProvider = DoubleCheck.provider(AddAlbumModule_ProvideAddAlbumPresenterFactory.create(builder.addAlbumModule));

        this.addAlbumActivityMembersInjector = AddAlbumActivity_MembersInjector.create(provideAddAlbumPresenterProvider);
    }

    @Override
    public void inject(AddAlbumActivity activity) {
        addAlbumActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private AddAlbumModule addAlbumModule;

        private Builder() {
        }

        public AddAlbumComponent build() {
            // A module that was never set fails here at build time, not at the first injection.
            if (addAlbumModule == null) {
                throw new IllegalStateException(AddAlbumModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAddAlbumComponent(this);
        }

        public Builder addAlbumModule(AddAlbumModule addAlbumModule) {
            this.addAlbumModule = Preconditions.checkNotNull(addAlbumModule);
            return this;
        }
    }
}
