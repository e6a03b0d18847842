/*
 * Binds the monthly sign-in screen's dependencies for one activity. It provides a remote
 * repository from RemoteRepositoryImpl.getInstance(), a local repository built from the view's
 * attachView() result, and a SignInMonthPresenter that gets the view and both repositories. The
 * presenter binding depends on the two repository bindings, so those are resolved first.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.signin.signinmonth.SignInMonthContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.signin.signinmonth.SignInMonthPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class SignInMonthModule {

    private SignInMonthContract.View viewUI;

    @PerActivity
    public SignInMonthModule(SignInMonthContract.View viewUI) {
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
        // attachView() is called when the binding is provided, not in the constructor.
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerActivity
    @Provides
    public SignInMonthContract.Presenter provideSignInMonthPresenter(RemoteRepository remoteRepository, LocalRepository localRepository) {
        return new SignInMonthPresenter(viewUI, remoteRepository, localRepository);
    }

}
