/*
 * Dagger module for the address book screen. It takes the view and the refresh layout, supplies
 * both repositories, builds the presenter from the view and those repositories, and builds an
 * FRefreshManager whose pull-to-refresh asks the presenter for data. The value returned by the
 * view's attachView serves as the context for the local repository, the manager and the divider
 * colour lookup.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.AddressBookAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Provides;

@dagger.Module
public class AddressBookModule {

    private FRefreshLayout fRefreshLayout;
    private AddressBookContract.View viewUI;

    @PerActivity
    public AddressBookModule(AddressBookContract.View viewUI, FRefreshLayout fRefreshLayout) {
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
    public AddressBookContract.Presenter provideAddressBookPresenter(RemoteRepository remoteRepository, LocalRepository localRepository) {
        return new AddressBookPresenter(viewUI, remoteRepository, localRepository);
    }

    @PerActivity
    @Provides
    public AddressBookAdapter provideAddressBookAdapter() {
        return new AddressBookAdapter(viewUI);
    }

    @PerActivity
    @Provides
    public FRefreshManager provideFRefreshManager(final AddressBookContract.Presenter presenter, AddressBookAdapter adapter) {
        // The divider colour comes from R.color.bg, resolved through the attached view's
        // resources.
        return new FRefreshManager(viewUI.attachView(), adapter, fRefreshLayout)
                .dividerDecoration(viewUI.attachView().getResources().getColor(R.color.bg), 1, 0, 0)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        presenter.getData();
                    }
                })
                .build();
    }

}
