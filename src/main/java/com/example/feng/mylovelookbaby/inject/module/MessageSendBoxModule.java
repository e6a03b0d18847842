/*
 * Declares the Dagger bindings for a message screen that shows its list in an FRefreshLayout. The
 * repositories feed the presenter and the adapter. The refresh manager ties the adapter and layout
 * together and routes pull-to-refresh and load-more back to the presenter. The view and layout
 * come in through the constructor and are shared by all provider methods.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.MessageContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.MessagePresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.MessageAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageSendBoxModule {
    /**
     * Besides being handed to the presenter and adapter, its attachView() result serves as the
     * repository argument, the manager argument and the source of resources.
     */
    private MessageContract.View viewUI;
    private FRefreshLayout fRefreshLayout;

    @PerFragment
    public MessageSendBoxModule(MessageContract.View viewUI, FRefreshLayout fRefreshLayout) {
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
        // Passes whatever viewUI.attachView() returns; provideFRefreshManager uses the same call
        // for the manager and for getResources().
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerFragment
    @Provides
    public MessageContract.Presenter provideMessagePresenter(RemoteRepository remoteRepository, LocalRepository localRepository) {
        // The presenter and the adapter below each receive the literal 0 alongside the view and
        // the repositories.
        return new MessagePresenter(0, viewUI, remoteRepository, localRepository);
    }

    @PerFragment
    @Provides
    public MessageAdapter provideMessageAdapter(LocalRepository localRepository) {
        return new MessageAdapter(viewUI, localRepository, 0);
    }

    /**
     * Builds a new manager on every call from the attached view, the adapter and the layout. It
     * adds a divider colored R.color.bg with arguments 1f, 0, 0, registers both listeners and ends
     * with build(). presenter is final because the anonymous listeners capture it.
     */
    @PerFragment
    @Provides
    public FRefreshManager provideFRefreshManager(final MessageContract.Presenter presenter, MessageAdapter adapter) {
        return new FRefreshManager(viewUI.attachView(), adapter, fRefreshLayout)
                .dividerDecoration(viewUI.attachView().getResources().getColor(R.color.bg), 1f, 0, 0)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Pull-to-refresh asks the presenter for data with true; load-more below
                        // passes false.
                        presenter.getData(true);
                    }
                }).setOnLoadMoreListener(new OnBaseListener.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        presenter.getData(false);
                    }
                }).build();
    }
}
