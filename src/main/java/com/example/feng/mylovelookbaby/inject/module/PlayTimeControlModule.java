/*
 * Wires the objects of the play-time-control screen from the view and refresh layout passed to the
 * constructor, which the provider methods reuse. The presenter is built from a remote and a local
 * repository and the stored view. The adapter is built from the view, and the FRefreshManager from
 * the adapter plus the stored refresh layout. Every provider is marked @PerActivity.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl.PlayTimeControlContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl.PlayTimeControlPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.PlayTimeControlAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Module;
import dagger.Provides;

@Module
public class PlayTimeControlModule {

    private PlayTimeControlContract.View viewUI;
    private FRefreshLayout fRefreshLayout;

    @PerActivity
    public PlayTimeControlModule(PlayTimeControlContract.View viewUI, FRefreshLayout fRefreshLayout) {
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
        // The local repository is obtained from LocalRepositoryImpl.getInstance with whatever the
        // view's attachView() returns, so the view must be able to supply that when this provider
        // runs.
        return LocalRepositoryImpl.getInstance(viewUI.attachView());

    }

    @PerActivity
    @Provides
    public PlayTimeControlContract.Presenter providePlayTimeControlPresenter(RemoteRepository remoteRepository, LocalRepository localRepository) {
        return new PlayTimeControlPresenter(viewUI, remoteRepository, localRepository);
    }



    @PerActivity
    @Provides
    public PlayTimeControlAdapter providePlayTimeControlAdapter() {
        return new PlayTimeControlAdapter(viewUI);
    }



    @PerActivity
    @Provides
    public FRefreshManager provideFRefreshManager(PlayTimeControlContract.Presenter presenter,
                                                  PlayTimeControlAdapter adapter) {
        // Ties the adapter to the layout given in the constructor and adds a divider coloured from
        // the R.color.bg resource. The resources come from the same attachView() result, and
        // build() returns the finished manager.
        return new FRefreshManager(viewUI.attachView(), adapter, fRefreshLayout)
                .dividerDecoration(viewUI.attachView().getResources().getColor(R.color.bg), 5, 0, 0)
                .build();
    }

}
