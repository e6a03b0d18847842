/*
 * Provides a play-screen presenter that needs both a remote and a local repository. The view given
 * to the constructor is used twice: its attachView() result goes to
 * LocalRepositoryImpl.getInstance, and the view itself goes to the presenter. The presenter's two
 * parameters are filled by the two repository providers in this module.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.videoground.videogroudplay.VideoGroundPlayContract;
import com.example.feng.mylovelookbaby.mvp.domain.videoground.videogroudplay.VideoGroundPlayPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.Provides;

@dagger.Module
public class VideoGroundPlayModule {

    private VideoGroundPlayContract.View groundPlayView;

    @PerActivity
    public VideoGroundPlayModule(VideoGroundPlayContract.View view) {
        groundPlayView = view;
    }

    @PerActivity
    @Provides
    public RemoteRepository provideRemoteRepository() {
        return RemoteRepositoryImpl.getInstance();
    }

    @PerActivity
    @Provides
    public LocalRepository provideLocalRepository(){
        // attachView() is read when this binding is requested, not when the module is built, so
        // the view must be able to supply it by then.
        return LocalRepositoryImpl.getInstance(groundPlayView.attachView());
    }

    @PerActivity
    @Provides
    public VideoGroundPlayContract.Presenter provideVideoGroundPlayPresenter( RemoteRepository remoteRepository, LocalRepository localRepository) {
        return new VideoGroundPlayPresenter(groundPlayView, remoteRepository, localRepository);
    }

}
