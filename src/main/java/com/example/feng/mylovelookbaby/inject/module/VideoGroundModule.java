/*
 * Assembles a staggered-grid list screen from three values the caller passes in: a view, a refresh
 * layout and a type id. The presenter receives the repository and the adapter receives the view.
 * provideFRefreshManager ties presenter, adapter and layout together, so pull-to-refresh and
 * load-more both end in presenter.getData with this module's typeId.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.domain.videoground.videoground.VideoGroundContract;
import com.example.feng.mylovelookbaby.mvp.domain.videoground.videoground.VideoGroundPresenter;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.VideoGroundAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.manager.MyStaggeredGridLayoutManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Provides;

@dagger.Module
public class VideoGroundModule {

    /**
     * Set once in the constructor and read by the providers. Its attachView() result is also the
     * first argument of the refresh manager.
     */
    private VideoGroundContract.View viewUI;
    private FRefreshLayout fRefreshLayout;
    /**
     * Passed unchanged to every presenter.getData call made from the refresh and load-more
     * callbacks.
     */
    private int typeId;


    @PerFragment
    public VideoGroundModule(VideoGroundContract.View viewUI, FRefreshLayout fRefreshLayout, int typeId) {
        this.viewUI = viewUI;
        this.fRefreshLayout = fRefreshLayout;
        this.typeId = typeId;
    }


    @Provides
    @PerFragment
    public RemoteRepository provideRemoteRepository() {
        return RemoteRepositoryImpl.getInstance();
    }

    @Provides
    @PerFragment
    public VideoGroundContract.Presenter provideVideoGroundPresenter(RemoteRepository repository) {
        return new VideoGroundPresenter(viewUI, repository);
    }

    @Provides
    @PerFragment
    public VideoGroundAdapter provideVideoGroundAdapter() {
        return new VideoGroundAdapter(viewUI);
    }


    /**
     * The anonymous listeners keep the presenter and adapter arguments and read typeId from this
     * module each time they fire.
     */
    @Provides
    @PerFragment
    public FRefreshManager provideFRefreshManager(final VideoGroundContract.Presenter presenter, final VideoGroundAdapter adapter) {
        // two columns, vertical orientation
        return new FRefreshManager(viewUI.attachView(), adapter, fRefreshLayout)
                .setLayoutManager(new MyStaggeredGridLayoutManager(2, 1))
                .spaceDecoration(2)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A refresh passes true; load-more below passes false for the same typeId.
                        presenter.getData(true, typeId);
                    }
                })
                .setOnLoadMoreListener(new OnBaseListener.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The adapter's load-more state is set before the request starts, so it is
                        // already showing while the load-more request runs.
                        adapter.showLoadMoreLoding();
                        presenter.getData(false, typeId);
                    }
                }).build();
    }

}
