/*
 * Wires the play-time-set screen from the view given to the constructor. The stored view is used,
 * through attachView(), to obtain the local repository, and it also becomes the view of the
 * PlayTimeSetPresenter. The presenter receives the remote and local repositories from the other
 * two provider methods, and all three methods are marked @PerActivity.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl.PlayTimeSetContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl.PlayTimeSetPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class PlayTimeSetModule {
    private PlayTimeSetContract.View viewUI;

    @PerActivity
    public PlayTimeSetModule(PlayTimeSetContract.View viewUI) {
        this.viewUI = viewUI;
    }

    @PerActivity
    @Provides
    public RemoteRepository provideRemoteRepository() {
        return RemoteRepositoryImpl.getInstance();
    }

    @PerActivity
    @Provides
    public LocalRepository provideLocalRepository() {
        // attachView() is called when this provider runs, so the view must be ready to return its
        // object by then.
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerActivity
    @Provides
    public PlayTimeSetContract.Presenter providePlayTimeSetPresenter(RemoteRepository remoteRepository, LocalRepository localRepository) {
        return new PlayTimeSetPresenter(viewUI, remoteRepository, localRepository);
    }
}
