/*
 * Dagger module for a fragment-scoped message list. It builds the repositories, a MessagePresenter
 * and a MessageAdapter, then an FRefreshManager that connects the adapter, the refresh layout and
 * the presenter. Unlike the person list module, the layout parameter is not marked nullable. The
 * manager here wires both refresh and load-more, and each calls presenter.getData with a different
 * flag.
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

import dagger.Provides;

@dagger.Module
public class MessageReceiveBoxModule {
    private FRefreshLayout fRefreshLayout;
    private MessageContract.View viewUI;

    @PerFragment
    public MessageReceiveBoxModule(MessageContract.View viewUI, FRefreshLayout fRefreshLayout) {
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
    public MessageContract.Presenter provideMessagePresenter(RemoteRepository remoteRepository, LocalRepository localRepository) {
        // The presenter and the adapter below both receive the same literal 1, though in different
        // argument positions.
        return new MessagePresenter(1, viewUI, remoteRepository, localRepository);
    }

    /**
     * The adapter takes the LocalRepository as a parameter, so Dagger resolves it before building
     * the adapter.
     */
    @PerFragment
    @Provides
    public MessageAdapter provideMessageAdapter(LocalRepository localRepository) {
        return new MessageAdapter(viewUI, localRepository, 1);
    }

    @PerFragment
    @Provides
    public FRefreshManager provideFRefreshManager(final MessageContract.Presenter presenter, MessageAdapter adapter) {
        // The divider color comes from the resources of attachView's result, so attachView must
        // return a non-null object when this is provided.
        return new FRefreshManager(viewUI.attachView(), adapter, fRefreshLayout)
                .dividerDecoration(viewUI.attachView().getResources().getColor(R.color.bg), 1F, 0, 0)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // true on refresh and false on load-more below. The presenter decides what
                        // each flag means.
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
