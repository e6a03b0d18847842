/*
 * Supplies a list screen's presenter, repositories, adapter and refresh manager from the view and
 * refresh layout given to the constructor. The presenter is created from both repositories. The
 * refresh manager ties the adapter and layout together with a divider and routes its refresh and
 * load-more callbacks back to presenter.getData. The view's attachView() result is read each time
 * the local repository or the refresh manager is provided.
 */
package com.example.feng.mylovelookbaby.inject.module;

import android.support.annotation.Nullable;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.notice.NoticeContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.notice.NoticePresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.NoticeAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Provides;

@dagger.Module
public class NoticeModule {

  private NoticeContract.View viewUI;
  private FRefreshLayout fRefreshLayout;

  @PerActivity
  public NoticeModule(NoticeContract.View viewUI, @Nullable FRefreshLayout fRefreshLayout) {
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
    return LocalRepositoryImpl.getInstance(viewUI.attachView());
  }

  @PerActivity
  @Provides
  public NoticeContract.Presenter provideNoticePresenter(RemoteRepository remoteRepository, LocalRepository localRepository) {
    return new NoticePresenter(viewUI,remoteRepository,localRepository);
  }

  @PerActivity
  @Provides
  public NoticeAdapter provideNoticeAdapter() {
    return new NoticeAdapter(viewUI);
  }

  @PerActivity
  @Provides
  public FRefreshManager provideFRefreshManager(final NoticeContract.Presenter presenter,NoticeAdapter adapter) {
    return new FRefreshManager(viewUI.attachView(),adapter,fRefreshLayout)
        .dividerDecoration(viewUI.attachView().getResources().getColor(R.color.bg),5.0f,0,0)
        .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
          @Override
          public void onRefresh() {
            // Refresh asks the presenter for data with true, while load-more below passes false,
            // so the flag is how the presenter tells the two apart.
            presenter.getData(true);
          }
        })
        .setOnLoadMoreListener(new OnBaseListener.OnLoadMoreListener() {
          @Override
          public void onLoadMore() {
            presenter.getData(false);
          }
        })
        .build();
  }
}
