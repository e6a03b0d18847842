/*
 * Builds the per-fragment objects for a school news list: two repositories, a presenter bound to
 * the view and a type id, an adapter, and an FRefreshManager that joins the adapter and refresh
 * layout to the presenter. The constructor stores the view, layout and type id, and the provider
 * methods read them later, so they must be set before a component asks for anything. The refresh
 * manager needs the presenter and adapter, so Dagger resolves those two first and passes them in.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.domain.classnews.ClassNewsContract;
import com.example.feng.mylovelookbaby.mvp.domain.classnews.SchoolNewsPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.SchoolNewsAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Module;
import dagger.Provides;

@Module
public class SchoolNewsModule {
    /**
     * Passed to the presenter and adapter. Its attachView() result also feeds the local
     * repository, the refresh manager and the divider colour lookup.
     */
    private ClassNewsContract.View viewUI;
    private FRefreshLayout fRefreshLayout;
    /**
     * Only forwarded to the presenter; the module itself never reads it.
     */
    private int typeId;

    @PerFragment
    public SchoolNewsModule(ClassNewsContract.View viewUI, FRefreshLayout fRefreshLayout, int typeId) {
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
        // Each call passes the view's attachView() result to getInstance, so the view must already
        // be able to return it when this binding is first requested.
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerFragment
    @Provides
    public ClassNewsContract.Presenter provideClassNewsPresenter(RemoteRepository remoteRepository, LocalRepository localRepository) {
        return new SchoolNewsPresenter(viewUI, remoteRepository, localRepository, typeId);
    }

    @PerFragment
    @Provides
    public SchoolNewsAdapter provideSchoolNewsAdapter() {
        return new SchoolNewsAdapter(viewUI);
    }

    @PerFragment
    @Provides
    public FRefreshManager provideFRefreshManager(final ClassNewsContract.Presenter presenter, final SchoolNewsAdapter adapter) {
        // The divider colour is read from the attachView() resources each time this method runs.
        // Pull-to-refresh calls getData(true) and load-more calls getData(false).
        return new FRefreshManager(viewUI.attachView(),adapter,fRefreshLayout)
                .dividerDecoration(viewUI.attachView().getResources().getColor(R.color.divider_black),1f,0,0)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        presenter.getData(true);
                    }
                })
                .setOnLoadMoreListener(new OnBaseListener.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The load-more footer is shown before the request starts, so it is on
                        // screen while the presenter loads.
                        adapter.showLoadMoreLoding();
                        presenter.getData(false);
                    }
                }).build();
    }
}
