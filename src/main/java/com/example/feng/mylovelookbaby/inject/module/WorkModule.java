/*
 * Assembles the work screen's presenter from the view given at construction plus a remote and a
 * local repository, both provided here. The local repository is created from the view's
 * attachView() result, so the view must be able to supply it when the presenter is first
 * requested.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.domain.work.WorkContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.WorkPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.Provides;

@dagger.Module
public class WorkModule {

    private WorkContract.View viewUI;

    @PerFragment
    public WorkModule(WorkContract.View viewUI) {
        this.viewUI = viewUI;
    }

    @PerFragment
    @Provides
    public RemoteRepository provideRemoteRepository() {
        return RemoteRepositoryImpl.getInstance();
    }

    @PerFragment
    @Provides
    public LocalRepository provideLocalRepository() {
        // Called when the binding is requested, not when the module is constructed.
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerFragment
    @Provides
    public WorkContract.Presenter provideWorkPresenter(RemoteRepository repository, LocalRepository localRepository) {
        // Argument order follows WorkPresenter's constructor: view, remote repository, then local
        // repository.
        return new WorkPresenter(viewUI, repository, localRepository);
    }

}
