/*
 * Dagger module for the login screen. It keeps the login view and builds the remote repository,
 * the local repository and a LoginPresenter. The presenter takes both repositories as parameters,
 * so Dagger resolves them before it calls provideLoginPresenter.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.init.login.LoginContract;
import com.example.feng.mylovelookbaby.mvp.domain.init.login.LoginPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.Provides;

@dagger.Module
public class LoginModule {

    /**
     * Set once in the constructor. Both the local repository and the presenter read it.
     */
    private LoginContract.View viewUI;

    @PerActivity
    public LoginModule(LoginContract.View viewUI) {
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
        // Whatever attachView returns is passed to LocalRepositoryImpl.getInstance, so viewUI must
        // be non-null whenever this is provided.
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerActivity
    @Provides
    public LoginContract.Presenter provideLoginPresenter(RemoteRepository remoteRepository, LocalRepository localRepository) {
        return new LoginPresenter(viewUI, remoteRepository, localRepository);
    }

}
