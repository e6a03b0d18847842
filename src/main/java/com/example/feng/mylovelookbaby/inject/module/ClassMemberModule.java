/*
 * Holds the class-member screen's view and refresh layout, and builds the bindings that screen
 * needs. It provides a remote and a local repository, a presenter that combines the view with both
 * repositories, an adapter, and a grid layout manager. An FRefreshManager then ties the adapter,
 * grid and layout together. Several bindings read viewUI.attachView(), so the view must be ready
 * to answer that call when the graph resolves them. Only pull-to-refresh is wired, and it calls
 * presenter.getData() with no arguments.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.classmember.ClassMemberContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.classmember.ClassMemberPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.ClassMemberAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Provides;

/**
 * 用来提供 ClassMemberPresenter ClassMemberAdapter FRefreshManager
 * remoteRepo localRepo
 */

@dagger.Module
public class ClassMemberModule {

    private ClassMemberContract.View viewUI;
    private FRefreshLayout fRefreshLayout;

    @PerActivity
    public ClassMemberModule(ClassMemberContract.View viewUI, FRefreshLayout fRefreshLayout){
        // Both fields are stored as given and read by the provide methods. A null viewUI would
        // fail at the first binding that calls attachView.
        this.viewUI = viewUI;
        this.fRefreshLayout = fRefreshLayout;
    }

    /**
     * 提供 远程数据仓库
     */
    @PerActivity
    @Provides
    public RemoteRepository provideRemoteRepository(){
        // Delegates entirely to RemoteRepositoryImpl.getInstance() and takes nothing from the
        // view.
        return RemoteRepositoryImpl.getInstance();
    }

    /**
     * 提供 本地数据仓库
     */
    @PerActivity
    @Provides
    public LocalRepository provideLocalRepository(){
        // Unlike the remote repository, the local one is obtained with the value from
        // viewUI.attachView(), so it depends on the view.
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    /**
     * 提供 ClassMemberPresenter
     */
    @PerActivity
    @Provides
    public ClassMemberContract.Presenter provideClassMemberPresenter(RemoteRepository remoteRepository,
                                                                     LocalRepository localRepository){
        // The presenter receives the view plus both repositories. The graph must therefore resolve
        // the two repository bindings before this method can run.
        return new ClassMemberPresenter(viewUI, remoteRepository, localRepository);
    }

    /**
     * 提供 ClassMemberAdapter
     */
    @PerActivity
    @Provides
    public ClassMemberAdapter provideClassMemberAdapter(){
        // The adapter is built from the view interface itself, not from attachView().
        return new ClassMemberAdapter(viewUI);
    }

    /**
     * 提供 MyGridLayoutManager
     */
    @PerActivity
    @Provides
    public MyGridLayoutManager provideMyGridLayoutManager(){
        // Passes the value from viewUI.attachView() and 5 as the second argument to
        // MyGridLayoutManager.
        return new MyGridLayoutManager(viewUI.attachView(), 5);
    }

    /**
     * 提供 FRefreshManager
     */
    @PerActivity
    @Provides
    public FRefreshManager provideFRefreshManager(final ClassMemberContract.Presenter presenter, final ClassMemberAdapter adapter, MyGridLayoutManager myGridLayoutManager){
        // Unlike the album modules, this manager takes its context from viewUI.attachView() and
        // installs the injected grid layout manager. It applies spaceDecoration(3). No load-more
        // listener is set, so the list reacts only to pull-to-refresh.
        return new FRefreshManager(viewUI.attachView(), adapter, fRefreshLayout)
                .setLayoutManager(myGridLayoutManager)
                .spaceDecoration(3)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh calls getData() with no flag, unlike the album presenters'
                        // getData(boolean).
                        presenter.getData();
                    }
                }).build();
    }

}
