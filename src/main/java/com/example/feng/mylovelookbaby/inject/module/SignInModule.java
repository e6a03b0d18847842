/*
 * Binds the sign-in screen's dependencies for one activity. It provides a remote repository from
 * RemoteRepositoryImpl.getInstance(), a local repository built from the view's attachView()
 * result, and a presenter that takes the view and both repositories.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.signin.SignInContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.signin.SignInPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class SignInModule {

    private SignInContract.View viewUI;

    @PerActivity
    public SignInModule(SignInContract.View viewUI) {
        this.viewUI = viewUI;
    }

    @PerActivity
    @Provides
    public RemoteRepository provideRemoteRepository(){
        return RemoteRepositoryImpl.getInstance();
    }

    @PerActivity
    @Provides
    public LocalRepository provideLocalRepository(){
        // attachView() is called only when Dagger asks for this binding, not when the module is
        // constructed.
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerActivity
    @Provides
    public SignInContract.Presenter provideSignInPresenter(RemoteRepository remoteRepository, LocalRepository localRepository) {
        return new SignInPresenter(viewUI, remoteRepository, localRepository);
    }

}
