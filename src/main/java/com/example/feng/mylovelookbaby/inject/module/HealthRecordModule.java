/*
 * Sets up the health-record list screen. The constructor keeps the view and the refresh layout,
 * and the provider methods build the repositories, a presenter bound to that view, an adapter
 * bound to that view, and a refresh manager that joins the adapter with the layout. A pull to
 * refresh reaches the presenter through the listener, which calls getData. provideFRefreshManager
 * takes the presenter and adapter as parameters, so those must be built before the manager.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.HealthRecordContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.HealthRecordPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.HealthRecordAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Provides;

@dagger.Module
public class HealthRecordModule {
    private HealthRecordContract.View viewUI;
    /**
     * Kept from construction and used only when the refresh manager is built.
     */
    private FRefreshLayout fRefreshLayout;

    @PerActivity
    public HealthRecordModule(HealthRecordContract.View vu, FRefreshLayout fRefreshLayout){
        this.viewUI = vu;
        this.fRefreshLayout = fRefreshLayout;
    }

    @PerActivity
    @Provides
    public RemoteRepository provideRemoteRepository(){
        return RemoteRepositoryImpl.getInstance();
    }

    @PerActivity
    @Provides
    public LocalRepository provideLocalRepository(){
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerActivity
    @Provides
    public HealthRecordContract.Presenter provideHealthRecordPresenter(RemoteRepository remoteRepository, LocalRepository localRepository){
        return new HealthRecordPresenter(this.viewUI, remoteRepository, localRepository);
    }

    @PerActivity
    @Provides
    public HealthRecordAdapter provideHealthRecordAdapter(){
        // The adapter holds the same view that the presenter uses.
        return new HealthRecordAdapter(viewUI);
    }

    @PerActivity
    @Provides
    public FRefreshManager provideFRefreshManager(final HealthRecordContract.Presenter presenter, HealthRecordAdapter adapter){
        // attachView is called twice in this chain: once as the manager's first argument, and once
        // to read the bg colour through getResources. Both calls must return a usable object while
        // the graph is being built.
        return new FRefreshManager(this.viewUI.attachView(), adapter, fRefreshLayout)
                .dividerDecoration(this.viewUI.attachView().getResources().getColor(R.color.bg), 2, 0, 0)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // All refresh work is passed to the presenter's getData. Nothing here
                        // touches the adapter.
                        presenter.getData();
                    }
                })
                .build();
    }
}
