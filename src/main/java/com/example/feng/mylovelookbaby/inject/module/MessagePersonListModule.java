/*
 * Dagger module for the message person list screen. From the view and an optional refresh layout,
 * it builds the repositories, a MessagePersonListPresenter, a MessagePersonListAdapter, and an
 * FRefreshManager that ties the adapter, layout and presenter together. The refresh manager takes
 * the presenter and the adapter as parameters, so Dagger resolves both first, and a
 * pull-to-refresh calls back into that presenter.
 */
package com.example.feng.mylovelookbaby.inject.module;

import android.support.annotation.Nullable;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.MessagePersonListPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.MessagePersonListAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Provides;

@dagger.Module
public class MessagePersonListModule {
    private FRefreshLayout fRefreshLayout;
    private AddressBookContract.View viewUI;

    @PerActivity
    public MessagePersonListModule(AddressBookContract.View viewUI, @Nullable FRefreshLayout fRefreshLayout) {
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

    /**
     * Bound to the address book contract type, so any code that injects
     * AddressBookContract.Presenter receives this message list implementation.
     */
    @PerActivity
    @Provides
    public AddressBookContract.Presenter provideAddressBookPresenter(RemoteRepository remoteRepository, LocalRepository localRepository) {
        return new MessagePersonListPresenter(viewUI, remoteRepository, localRepository);
    }

    @PerActivity
    @Provides
    public MessagePersonListAdapter provideMessagePersonListAdapter() {
        return new MessagePersonListAdapter(viewUI);
    }

    @PerActivity
    @Provides
    public FRefreshManager provideFRefreshManager(final AddressBookContract.Presenter presenter, MessagePersonListAdapter adapter) {
        // Built in one chain: divider, then refresh listener, then build. The divider color comes
        // from the resources of attachView's result, so attachView must return a non-null object
        // at this point.
        return new FRefreshManager(viewUI.attachView(), adapter, fRefreshLayout)
                .dividerDecoration(viewUI.attachView().getResources().getColor(R.color.bg), 1F, 0, 0)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh reloads through the injected presenter. No load-more listener is
                        // set here.
                        presenter.getData();
                    }
                })
                .build();
    }

}
