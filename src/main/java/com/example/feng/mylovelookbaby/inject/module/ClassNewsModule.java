/*
 * Wires up the class-news list from the view, refresh layout and type id handed in at
 * construction. From these it offers Dagger a remote and a local repository, a presenter built
 * from both repositories, an adapter, and an FRefreshManager. The FRefreshManager ties the adapter
 * and presenter to the refresh layout. Its listeners call back into the presenter, so both
 * pull-to-refresh and load-more end in presenter.getData.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.domain.classnews.ClassNewsContract;
import com.example.feng.mylovelookbaby.mvp.domain.classnews.ClassNewsPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.ClassNewsAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Provides;

/**
 * 班级新闻模块
 */

@dagger.Module
public class ClassNewsModule {

    private ClassNewsContract.View viewUI;
    private FRefreshLayout fRefreshLayout;
    /**
     * Passed unchanged to every ClassNewsPresenter this module builds.
     */
    private int typeId;

    @PerFragment
    public ClassNewsModule(ClassNewsContract.View viewUI, FRefreshLayout fRefreshLayout, int typeId) {
        this.viewUI = viewUI;
        this.fRefreshLayout = fRefreshLayout;
        this.typeId = typeId;
    }

    @PerFragment
    @Provides
    public RemoteRepository provideRemoteRepository() {
        return RemoteRepositoryImpl.getInstance();
    }

    @PerFragment
    @Provides
    public LocalRepository provideLocalRepository() {
        // The object from viewUI.attachView() is handed to LocalRepositoryImpl.getInstance, so the
        // view must be able to supply it by the time this runs.
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerFragment
    @Provides
    public ClassNewsContract.Presenter provideClassNewsPresenter(RemoteRepository remoteRepository, LocalRepository localRepository) {
        return new ClassNewsPresenter(viewUI, remoteRepository, localRepository, typeId);
    }

    @PerFragment
    @Provides
    public ClassNewsAdapter provideClassNewsAdapter() {
        return new ClassNewsAdapter(viewUI);
    }

    @PerFragment
    @Provides
    public FRefreshManager provideFRefreshManager(final ClassNewsContract.Presenter presenter, final ClassNewsAdapter adapter) {

        // The divider color is read from the divider_black resource through the same attachView()
        // object that is given to the manager.
        return new FRefreshManager(viewUI.attachView(), adapter, fRefreshLayout)
                .dividerDecoration(viewUI.attachView().getResources().getColor(R.color.divider_black), 1.0F, 0, 0)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The flag is true on refresh and false on load-more; that flag is the
                        // only difference between the two presenter calls.
                        presenter.getData(true);
                    }
                })
                .setOnLoadMoreListener(new OnBaseListener.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The adapter's loading indicator is switched on before the request for
                        // the next page starts.
                        adapter.showLoadMoreLoding();
                        presenter.getData(false);
                    }
                })
                .build();

    }
}
