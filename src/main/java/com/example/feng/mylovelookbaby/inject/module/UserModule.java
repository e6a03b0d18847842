/*
 * Binds one fragment's user screen: a local repository built from the view's attachView() result,
 * a UserPresenter made from the view and that repository, a UserAdapter, and a refresh manager
 * that joins the adapter to the given refresh layout. The refresh manager takes the presenter and
 * adapter as arguments, so those are built first. A refresh on the layout calls
 * presenter.getData().
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.domain.user.UserContract;
import com.example.feng.mylovelookbaby.mvp.domain.user.UserPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.support.adapter.UserAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Module;
import dagger.Provides;

@Module
public class UserModule {

    private UserContract.View viewUI;
    private FRefreshLayout fRefreshLayout;

    @PerFragment
    public UserModule(UserContract.View viewUI, FRefreshLayout fRefreshLayout) {
        this.viewUI = viewUI;
        this.fRefreshLayout = fRefreshLayout;
    }

    @PerFragment
    @Provides
    public LocalRepository provideLocalRepository() {
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerFragment
    @Provides
    public UserContract.Presenter provideUserPresenter(LocalRepository localRepository) {
        return new UserPresenter(viewUI, localRepository);
    }

    @PerFragment
    @Provides
    public UserAdapter provideUserAdapter() {
        return new UserAdapter();
    }

    @PerFragment
    @Provides
    public FRefreshManager provideFRefreshManager(final UserContract.Presenter presenter, UserAdapter userAdapter) {
       return new FRefreshManager(viewUI.attachView(), userAdapter,fRefreshLayout)
                .dividerDefaultDecoration(viewUI.attachView().getResources().getColor(R.color.bg),10,true,true)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        presenter.getData();
                    }
                })
                .build();

    }

}
