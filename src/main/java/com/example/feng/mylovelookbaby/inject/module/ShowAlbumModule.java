/*
 * Binds the album screen's objects for one activity: a presenter and an adapter, both built from
 * the activity passed in, and a refresh manager that joins the adapter to the given refresh
 * layout. The refresh manager takes the other two as arguments, so Dagger builds them first. A
 * refresh on the layout calls back into that presenter's getData() to reload.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.ShowAlbumPresenter;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.ShowAlbumActivity;
import com.example.feng.mylovelookbaby.support.adapter.ShowAlbumAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Module;
import dagger.Provides;

@Module
public class ShowAlbumModule {

    private ShowAlbumActivity activity;
    private FRefreshLayout fRefreshLayout;

    @PerActivity
    public ShowAlbumModule(ShowAlbumActivity  activity, FRefreshLayout fRefreshLayout) {
        this.activity = activity;
        this.fRefreshLayout = fRefreshLayout;
    }

    @PerActivity
    @Provides
    public ShowAlbumPresenter provideShowAlbumPresenter(){
        return new ShowAlbumPresenter(activity);
    }

    @PerActivity
    @Provides
    public ShowAlbumAdapter provideShowAlbumAdapter(){
        return new ShowAlbumAdapter(activity);
    }

    @Provides
    @PerActivity
    public FRefreshManager provideFRefreshManager(final ShowAlbumPresenter presenter, ShowAlbumAdapter adapter){
        return  new FRefreshManager(Fapp.application, adapter, fRefreshLayout)
                .setLayoutManager(new MyGridLayoutManager(Fapp.application,3))
                .spaceDecoration(5)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        presenter.getData();
                    }
                })
                .setIsShowEmptyEnable(false)
                .build();
    }

}
