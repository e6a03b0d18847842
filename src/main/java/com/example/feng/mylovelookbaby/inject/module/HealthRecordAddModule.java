/*
 * Describes how the health-record-add screen's objects are built. The view passed to the
 * constructor is kept and used in two ways: as the presenter's view, and as the source of the
 * value handed to the local repository. Both repositories come from their getInstance methods. The
 * presenter and the abnormal-item adapter are created anew on each call.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthrecordadd.HealthRecordAddContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthrecordadd.HealthRecordAddPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.AbnormalAdapter;

import dagger.Provides;

@dagger.Module
public class HealthRecordAddModule {
    private HealthRecordAddContract.View viewUI;

    @PerActivity
    public HealthRecordAddModule(HealthRecordAddContract.View vu){
        this.viewUI = vu;
    }

    @PerActivity
    @Provides
    public RemoteRepository provideRemoteRepository(){
        return RemoteRepositoryImpl.getInstance();
    }

    @PerActivity
    @Provides
    public LocalRepository provideLocalRepository(){
        // attachView is called at provision time, so the view must be able to return its value
        // before this provider runs.
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerActivity
    @Provides
    public HealthRecordAddContract.Presenter provideHealthRecordAddPresenter(RemoteRepository remoteRepository, LocalRepository localRepository){
        // The same stored view is handed to the presenter, so the presenter and the module refer
        // to one view object.
        return new HealthRecordAddPresenter(this.viewUI, remoteRepository, localRepository);
    }

    @PerActivity
    @Provides
    public AbnormalAdapter provideAbnormalAdapter(){
        return new AbnormalAdapter();
    }
}
