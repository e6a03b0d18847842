/*
 * Holds the album screen's activity and refresh layout, and builds the AlbumPresenter, the
 * AlbumAdapter and an FRefreshManager that links them. Pull-to-refresh calls
 * presenter.getData(true). Load-more shows the adapter's loading footer and then calls
 * getData(false). The manager also passes 5 to spaceDecoration, which the album list variant does
 * not.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumPresenter;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumActivity;
import com.example.feng.mylovelookbaby.support.adapter.AlbumAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Provides;

/**
 * 用来提供 AlbumPresenter AlbumAdapter FRefreshManager
 */

@dagger.Module
public class AlbumModule {

    private AlbumActivity activity;
    private FRefreshLayout fRefreshLayout;

    /**
     * The activity and layout are kept as given. The presenter, adapter and manager all read these
     * fields, so they must not be null when the bindings are requested.
     */
    @PerFragment
    public AlbumModule(AlbumActivity activity, FRefreshLayout fRefreshLayout){
        this.activity = activity;
        this.fRefreshLayout = fRefreshLayout;
    }

    /**
     * 提供 AlbumPresenter
     */
    @PerActivity
    @Provides
    public AlbumPresenter provideAlbumPresenter(){
        // The presenter is built around the activity, so it is tied to that one screen instance.
        return new AlbumPresenter(activity);
    }

    /**
     * 提供 AlbumAdapter
     */
    @PerActivity
    @Provides
    public AlbumAdapter provideAlbumAdapter(){
        // The adapter also receives the activity, the same object the presenter holds.
        return new AlbumAdapter(activity);
    }

    /**
     * 提供 FRefreshManager
     */
    @PerActivity
    @Provides
    public FRefreshManager provideFRefreshManager(final AlbumPresenter presenter, final AlbumAdapter adapter){
        // The manager uses the application context and keeps empty-state display off. It applies
        // spaceDecoration(5) before the listeners are attached.
        return new FRefreshManager(Fapp.application, adapter, fRefreshLayout)
                .setIsShowEmptyEnable(false)
                .spaceDecoration(5)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // true marks the pull-to-refresh request, in contrast with the false sent
                        // on load-more.
                        presenter.getData(true);
                    }
                })
                .setOnLoadMoreListener(new OnBaseListener.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // Showing the footer first means it is visible before getData(false)
                        // starts the next request.
                        adapter.showLoadMoreLoding();
                        presenter.getData(false);
                    }
                }).build();
    }

}
