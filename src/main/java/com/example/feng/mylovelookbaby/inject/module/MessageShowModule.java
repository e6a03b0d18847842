/*
 * Supplies one screen's presenter, repositories, list adapters and refresh manager, all built
 * around the view and refresh layout passed to the constructor. The two repositories are fed into
 * the presenter. The refresh manager combines the object returned by viewUI.attachView(), the
 * adapter and the stored layout. Several providers call viewUI.attachView() at the moment they
 * run, so the view must be able to supply that object before the component resolves these
 * bindings.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.messageshow.MessageShowContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.messageshow.MessageShowPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.MessageShowAdapter;
import com.example.feng.mylovelookbaby.support.adapter.SelectPersonAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Provides;

@dagger.Module
public class MessageShowModule {

  /**
   * Read by the local repository, presenter, adapter and refresh manager providers; it is set once
   * here and never replaced.
   */
  private MessageShowContract.View viewUI;
  private FRefreshLayout fRefreshLayout;

  @PerActivity
  public MessageShowModule(MessageShowContract.View viewUI, FRefreshLayout fRefreshLayout) {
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
  public MessageShowContract.Presenter provideMessageShowPresenter(RemoteRepository remoteRepository, LocalRepository localRepository) {
    return new MessageShowPresenter(viewUI,remoteRepository,localRepository);
  }

  @PerActivity
  @Provides
  public MessageShowAdapter provideMessageShowAdapter() {
    return new MessageShowAdapter(viewUI);
  }

  @PerActivity
  @Provides
  public SelectPersonAdapter provideSelectPersonAdapter() {
    return new SelectPersonAdapter();
  }

  @PerActivity
  @Provides
  public FRefreshManager provideFRefreshManager(MessageShowContract.Presenter presenter, MessageShowAdapter adapter) {
    // attachView() is both the constructor's first argument and the source of the resources that
    // give the bg color for the divider; build() ends the chain, and its result is what is
    // returned.
    return new FRefreshManager(viewUI.attachView(),adapter,fRefreshLayout)
        .dividerDecoration(viewUI.attachView().getResources().getColor(R.color.bg),10.0f,0,0)
        .build();
  }
}
