/*
 * Sets up the health-record selection screen. The constructor keeps the view and a refresh layout.
 * The providers build the repositories, a presenter and an adapter that share that view, and a
 * refresh manager that combines the adapter, the layout and the view's resources. A pull to
 * refresh calls the presenter's getData through an anonymous listener. The manager takes the
 * presenter and adapter as parameters, so both must be available before it can be built.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthRecordSelect.HealthRecordSelectContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthRecordSelect.HealthRecordSelectPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.HealthRecordSelectAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Provides;

@dagger.Module
public class HealthRecordSelectModule {
    private HealthRecordSelectContract.View viewUI;
    /**
     * Used only by provideFRefreshManager, where it is passed into the manager's constructor.
     */
    private FRefreshLayout fRefreshLayout;

    @PerActivity
    public HealthRecordSelectModule(HealthRecordSelectContract.View viewUi, FRefreshLayout fRefreshLayout){
        this.viewUI = viewUi;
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
        // Reads attachView at the moment of provision, so the view must be ready by then.
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerActivity
    @Provides
    public HealthRecordSelectContract.Presenter provideHealthRecordSelectPresenter(RemoteRepository remoteRepository, LocalRepository localRepository){
        return new HealthRecordSelectPresenter(viewUI, remoteRepository, localRepository);
    }

    @PerActivity
    @Provides
    public HealthRecordSelectAdapter provideHealthRecordSelectAdapter(){
        // The adapter is built around the same view that the presenter receives.
        return new HealthRecordSelectAdapter(viewUI);
    }

    @PerActivity
    @Provides
    public FRefreshManager provideFRefreshManager(final HealthRecordSelectContract.Presenter presenter, HealthRecordSelectAdapter adapter){
        // attachView is called twice in this chain, once for the constructor and once to look up
        // the bg colour. The divider, the listener and build are applied in that order before the
        // manager is returned.
        return new FRefreshManager(viewUI.attachView(), adapter, fRefreshLayout)
                .dividerDecoration(viewUI.attachView().getResources().getColor(R.color.bg), 2, 0, 0)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A refresh only asks the presenter for data. Updating the adapter is not
                        // done here.
                        presenter.getData();
                    }
                })
                .build();
    }
}
