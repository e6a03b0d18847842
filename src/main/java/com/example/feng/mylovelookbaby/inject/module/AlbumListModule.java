/*
 * Holds the album list screen's activity and refresh layout, and builds its presenter, adapter and
 * refresh manager. Both the presenter and the adapter are constructed from the activity. The
 * manager wires them to the layout: pull-to-refresh calls presenter.getData(true), while load-more
 * first shows the adapter's loading footer and then calls getData(false). The boolean argument is
 * therefore how the presenter tells the two gestures apart.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumListPresenter;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumListActivity;
import com.example.feng.mylovelookbaby.support.adapter.AlbumListAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Provides;

/**
 * 用来提供 AlbumListPresenter AlbumListAdapter FRefreshManager
 */

@dagger.Module
public class AlbumListModule {

    private AlbumListActivity activity;
    private FRefreshLayout fRefreshLayout;

    /**
     * Both values are stored as given. Every provide method reads one of them, so they must be set
     * before the graph asks for any binding.
     */
    @PerActivity
    public AlbumListModule(AlbumListActivity activity,FRefreshLayout fRefreshLayout){
        this.activity = activity;
        this.fRefreshLayout = fRefreshLayout;
    }

    /**
     * 提供 AlbumListPresenter
     */
    @PerActivity
    @Provides
    public AlbumListPresenter provideAlbumListPresenter(){
        // The presenter receives the activity itself, so it refers to the same screen that owns
        // this module.
        return new AlbumListPresenter(activity);
    }

    /**
     * 提供 AlbumListAdapter
     */
    @PerActivity
    @Provides
    public AlbumListAdapter provideAlbumListAdapter(){
        return new AlbumListAdapter(activity);
    }

    /**
     * 提供 FRefreshManager
     */
    @PerActivity
    @Provides
    public FRefreshManager provideFRefreshManager(final AlbumListPresenter presenter, final AlbumListAdapter adapter){
        // The manager gets the application context from Fapp.application rather than the activity.
        // Empty-state display is turned off. The listeners below capture the exact presenter and
        // adapter instances injected as parameters.
        return new FRefreshManager(Fapp.application, adapter, fRefreshLayout)
                .setIsShowEmptyEnable(false)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Passing true marks this as the pull-to-refresh request, as opposed to
                        // the false used by load-more.
                        presenter.getData(true);
                    }
                })
                .setOnLoadMoreListener(new OnBaseListener.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The loading footer is shown before the request is issued, so it is
                        // already visible while getData(false) runs.
                        adapter.showLoadMoreLoding();
                        presenter.getData(false);
                    }
                }).build();
    }

}
