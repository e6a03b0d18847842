/*
 * Wires up the device list screen from the PlayControl view and the refresh layout given at
 * construction. It provides the repositories, a PlayControl presenter, a DeviceAdapter, a
 * MyGridLayoutManager and an FRefreshManager. The refresh manager combines the adapter, the grid
 * layout manager and the refresh layout. Its refresh listener calls presenter.getData(), and
 * unlike the class-news module, no load-more listener is set.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.DeviceAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Provides;

/**
 * 设备管理模块
 */

@dagger.Module
public class DeviceListlModule {

    private PlayControlContract.View viewUI;
    private FRefreshLayout fRefreshLayout;

    @PerActivity
    public DeviceListlModule(PlayControlContract.View viewUI, FRefreshLayout fRefreshLayout){
        this.viewUI = viewUI;
        this.fRefreshLayout = fRefreshLayout;
    }

    @PerActivity
    @Provides
    public RemoteRepository provideRemoteRepository() {
        return RemoteRepositoryImpl.getInstance();
    }

    @PerActivity
    @Provides
    public LocalRepository provideLocalRepository() {
        // viewUI.attachView() is read each time this method runs and is passed to
        // LocalRepositoryImpl.getInstance.
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerActivity
    @Provides
    public PlayControlContract.Presenter providePlayControlPresenter(RemoteRepository remoteRepository, LocalRepository localRepository) {
        // Unlike the class-news presenter, this one gets no type id, only the view and the two
        // repositories.
        return new PlayControlPresenter(viewUI, remoteRepository, localRepository);
    }

    @PerActivity
    @Provides
    public DeviceAdapter provideDeviceAdapter() {
        return new DeviceAdapter(viewUI);
    }

    @PerActivity
    @Provides
    public MyGridLayoutManager provideMyGridLayoutManager() {
        // The grid layout manager receives the same attachView() object that is used for the local
        // repository and the refresh manager.
        return new MyGridLayoutManager(viewUI.attachView(), 2);
    }

    @PerActivity
    @Provides
    public FRefreshManager provideFRefreshManager(final PlayControlContract.Presenter presenter, final DeviceAdapter adapter, MyGridLayoutManager myGridLayoutManager) {

        FRefreshManager refreshManager = new FRefreshManager(viewUI.attachView(), adapter, fRefreshLayout).
                setLayoutManager(myGridLayoutManager)
                .spaceDecoration(3)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh calls getData() with no arguments.
                        presenter.getData();
                    }
                })
                .build();

        return refreshManager;
    }

}
