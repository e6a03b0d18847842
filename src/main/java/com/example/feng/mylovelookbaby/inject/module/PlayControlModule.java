/*
 * Supplies a presenter, repositories, adapter, grid layout manager and refresh manager, all
 * annotated @PerFragment and built around the view and refresh layout given to the constructor.
 * The refresh manager lays out the adapter with the grid manager, applies spaceDecoration(3) and
 * calls presenter.getData() on refresh. Unlike NoticeModule, it sets no load-more listener. The
 * view's attachView() result is read whenever the local repository, the grid manager or the
 * refresh manager is provided.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.PlayControlAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Provides;

@dagger.Module
public class PlayControlModule {

  private PlayControlContract.View viewUI;
  private FRefreshLayout fRefreshLayout;

  @PerFragment
  public PlayControlModule(PlayControlContract.View viewUI,FRefreshLayout fRefreshLayout) {
    this.viewUI = viewUI;
    this.fRefreshLayout = fRefreshLayout;
  }

  @PerFragment
  @Provides
  public RemoteRepository provideRemoteRepository() {
    return RemoteRepositoryImpl.getInstance();
  }

  @PerFragment
  @Provides
  public LocalRepository provideLocalRepository() {
    return LocalRepositoryImpl.getInstance(viewUI.attachView());
  }

  @PerFragment
  @Provides
  public PlayControlContract.Presenter providePlayControlPresenter(RemoteRepository remoteRepository, LocalRepository localRepository) {
    return new PlayControlPresenter(viewUI,remoteRepository,localRepository);
  }

  @PerFragment
  @Provides
  public PlayControlAdapter providePlayControlAdapter() {
    return new PlayControlAdapter(viewUI);
  }

  @PerFragment
  @Provides
  public MyGridLayoutManager provideMyGridLayoutManager() {
    return new MyGridLayoutManager(viewUI.attachView(),2);
  }

  @PerFragment
  @Provides
  public FRefreshManager provideFRefreshManager(final PlayControlContract.Presenter presenter,PlayControlAdapter adapter,MyGridLayoutManager myGridLayoutManager) {
    return new FRefreshManager(viewUI.attachView(),adapter,fRefreshLayout).
        setLayoutManager(myGridLayoutManager)
        .spaceDecoration(3)
        .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
          @Override
          public void onRefresh() {
            // getData takes no arguments here, unlike the true/false flag NoticeModule passes for
            // refresh and load-more.
            presenter.getData();
          }
        })
        .build();
  }
}
