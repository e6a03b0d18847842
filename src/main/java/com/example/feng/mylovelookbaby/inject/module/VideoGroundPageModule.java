/*
 * Supplies a page-level presenter by combining the view given to the constructor with the
 * repository from provideRemoteRepository in provideVideoGroundPagePresenter. This module also
 * supplies the RemoteRepository binding, through RemoteRepositoryImpl.getInstance().
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.domain.videoground.VideoGroundPageContract;
import com.example.feng.mylovelookbaby.mvp.domain.videoground.VideoGroundPagePresenter;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.Provides;

@dagger.Module
public class VideoGroundPageModule {

    /**
     * Kept from construction and given to every presenter this module creates.
     */
    private VideoGroundPageContract.View videoGroundPageView;

    @PerFragment
    public VideoGroundPageModule(VideoGroundPageContract.View videoGroundPageView) {
        this.videoGroundPageView = videoGroundPageView;
    }

    @Provides
    @PerFragment
    public RemoteRepository provideRemoteRepository() {
        return RemoteRepositoryImpl.getInstance();
    }

    @Provides
    @PerFragment
    public VideoGroundPageContract.Presenter provideVideoGroundPagePresenter(RemoteRepository repository) {
        return new VideoGroundPagePresenter(videoGroundPageView, repository);
    }

}
