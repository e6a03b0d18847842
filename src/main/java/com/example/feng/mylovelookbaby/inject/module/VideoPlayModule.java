/*
 * Supplies a video-play presenter built from a BaseView given at construction and a
 * RemoteRepository from RemoteRepositoryImpl.getInstance(). The presenter's repository parameter
 * is filled by this module's own provideRemoteRepository.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.videogroudplay.VideoPlayContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.videogroudplay.VideoPlayPresenter;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.Provides;

@dagger.Module
public class VideoPlayModule {

    /**
     * Typed as BaseView rather than a contract view, and passed unchanged into each
     * VideoPlayPresenter.
     */
    private BaseView uiView;

    @PerActivity
    public VideoPlayModule(BaseView view) {
        this.uiView = view;
    }

    @PerActivity
    @Provides
    public RemoteRepository provideRemoteRepository() {
        return RemoteRepositoryImpl.getInstance();
    }

    @PerActivity
    @Provides
    public VideoPlayContract.Presenter provideVideoPlayPresenter(RemoteRepository repository) {
        return new VideoPlayPresenter(uiView, repository);
    }
}
