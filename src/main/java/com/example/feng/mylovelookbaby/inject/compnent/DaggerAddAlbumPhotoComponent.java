package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.AddAlbumPhotoModule;
import com.example.feng.mylovelookbaby.inject.module.AddAlbumPhotoModule_ProvideAddAlbumPhotoAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.AddAlbumPhotoModule_ProvideAddAlbumPhotoPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.AddAlbumPhotoModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.AddAlbumPhotoModule_ProvideImagePickerFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AddAlbumPhotoPresenter;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumPhotoActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumPhotoActivity_MembersInjector;
import com.example.feng.mylovelookbaby.support.adapter.AddAlbumPhotoAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.lzy.imagepicker.ImagePicker;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component implementation that injects AddAlbumPhotoActivity from one required
 * AddAlbumPhotoModule. initialize creates four providers, for the adapter, presenter,
 * FRefreshManager and ImagePicker, each wrapped in DoubleCheck so every injection through one
 * component gets the same instances. The refresh manager's factory depends on the presenter and
 * adapter providers, so those two are created first. The members injector receives all four
 * providers, and inject passes the activity to it.
 */
public final class DaggerAddAlbumPhotoComponent implements AddAlbumPhotoComponent {
    private Provider<AddAlbumPhotoPresenter> provideAddAlbumPhotoPresenterProvider;
    private Provider<AddAlbumPhotoAdapter> provideAddAlbumPhotoAdapterProvider;
    private Provider<FRefreshManager> provideFRefreshManagerProvider;
    private Provider<ImagePicker> provideImagePickerProvider;
    private MembersInjector<AddAlbumPhotoActivity> addAlbumPhotoActivityMembersInjector;

    private DaggerAddAlbumPhotoComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        this.provideAddAlbumPhotoAdapterProvider = DoubleCheck.provider(AddAlbumPhotoModule_ProvideAddAlbumPhotoAdapterFactory.create(builder.addAlbumPhotoModule));

        this.provideAddAlbumPhotoPresenterProvider = DoubleCheck.provider(AddAlbumPhotoModule_ProvideAddAlbumPhotoPresenterFactory.create(builder.addAlbumPhotoModule));

        // Receives the cached presenter and adapter providers, not fresh factories, so the manager
        // works with the very objects injected into the activity's own fields.
        this.provideFRefreshManagerProvider = DoubleCheck.provider(AddAlbumPhotoModule_ProvideFRefreshManagerFactory.create(builder.addAlbumPhotoModule, provideAddAlbumPhotoPresenterProvider, provideAddAlbumPhotoAdapterProvider));

        this.provideImagePickerProvider = DoubleCheck.provider(AddAlbumPhotoModule_ProvideImagePickerFactory.create(builder.addAlbumPhotoModule));

        // Provider order here must match the parameter order of the generated injector's create
        // method.
        this.addAlbumPhotoActivityMembersInjector = AddAlbumPhotoActivity_MembersInjector.create(provideAddAlbumPhotoAdapterProvider, provideAddAlbumPhotoPresenterProvider, provideFRefreshManagerProvider, provideImagePickerProvider);
    }

    @Override
    public void inject(AddAlbumPhotoActivity activity) {
        addAlbumPhotoActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private AddAlbumPhotoModule addAlbumPhotoModule;

        private Builder() {
        }

        public AddAlbumPhotoComponent build() {
            // build throws IllegalStateException if the setter was never called; the setter itself
            // rejects null through checkNotNull.
            if (addAlbumPhotoModule == null) {
                throw new IllegalStateException(AddAlbumPhotoModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAddAlbumPhotoComponent(this);
        }

        public Builder addAlbumPhotoModule(AddAlbumPhotoModule addAlbumPhotoModule) {
            this.addAlbumPhotoModule = Preconditions.checkNotNull(addAlbumPhotoModule);
            return this;
        }
    }
}
