/*
 * Shows a pull-to-refresh album list, a simpler variant of the album screen without delete, rename
 * or cover actions. A header item and each row both call presenter.loadItemAlbum, and the
 * presenter reports back through the AlbumListContract.View callbacks, which update the adapter
 * and end the refresh. setupInjector supplies the adapter, presenter and refresh manager. initData
 * then sets the title, wires the clicks, attaches the header, starts the first load and listens
 * for code-15 bus events to reload.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.album;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerAlbumListComponent;
import com.example.feng.mylovelookbaby.inject.module.AlbumListModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumListContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumListPresenter;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;
import com.example.feng.mylovelookbaby.support.adapter.AlbumListAdapter;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

/**
 * des：相册
 */
public class AlbumListActivity extends BaseActivity implements AlbumListContract.View {


    @Inject
    AlbumListAdapter adapter;
    @Inject
    AlbumListPresenter presenter;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    /**
     * Not bound by ButterKnife because it sits in the separately inflated header layout; initData
     * looks it up there.
     */
    LinearLayout newAlbumBtn;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    @Inject
    FRefreshManager fRefreshManager;


    @Override
    protected int setRootViewId() {
        return R.layout.activity_album_list;
    }

    @Override
    protected void initData() {
        // The title is fixed here and does not depend on the stored user.
        titleTv.setText("相册");

        // Inflated with a null parent, so the root's layout params are not applied; the lint
        // warning for this is suppressed.
        @SuppressLint("InflateParams")
        View headView = LayoutInflater.from(this).inflate(R.layout.item_album_list_head, null, false);
        newAlbumBtn = (LinearLayout) headView.findViewById(R.id.item_btn);
        newAlbumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same presenter method as a row tap, but passes a null album and -1 in
                // place of a real row.
                presenter.loadItemAlbum(null, -1);
            }
        });
        adapter.setOnItemClick(new AlbumListAdapter.OnItemClick() {
            @Override
            public void onItemClick(AlbumInfo data, int position) {
                presenter.loadItemAlbum(data, position);
            }
        });


        // The header is attached before presenter.initData, so it is already in the adapter when
        // the first data arrives.
        adapter.addHeaderView(headView);
        presenter.initData();

        //刷新相册
        RxBus.getDefault().toObservableWithCode(15, String.class)
                .compose(RxLifecycleCompact.bind(this).withObservable())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        // The compose call above ends this subscription with the activity's
                        // lifecycle. Each code-15 event reloads with true.
                        presenter.getData(true);
                    }
                });

    }

    @Override
    protected void setupInjector() {
        // The module receives frefreshLayout, so this must run after view binding has filled that
        // field.
        DaggerAlbumListComponent.builder()
                .albumListModule(new AlbumListModule(this, frefreshLayout))
                .build()
                .inject(this);
    }


    @OnClick(R.id.back_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            default:
                break;
        }
    }


    @Override
    public void refreshSuccess(List<AlbumInfo> albumList) {
        try {
            // The refresh indicator stops before the list is replaced. Exceptions are logged and
            // swallowed, so the old rows stay on screen.
            fRefreshManager.refreshComplete();
            adapter.setNewData(albumList);
        } catch (Exception e) {
            LogUtil.e("AlbumListActivity.java", "refreshSuccess(行数：79)-->>[albumList]" + e);
        }
    }


    @Override
    public void loadMoreSuccess(List<AlbumInfo> albumList) {
        try {
            // Null or empty pages are skipped and mark load-more as finished; any other page lets
            // more follow.
            if (null != albumList && albumList.size() > 0) {
                adapter.addData(albumList);
                adapter.showLoadMoreEnd();
            } else {
                adapter.showLoadMoreNone();
            }
        } catch (Exception e) {
            LogUtil.e("AlbumListActivity.java", "loadMoreSuccess(行数：89)-->>[albumList]" + e);
        }

    }

    @Override
    public void refreshFaild(String error) {
        try {
            // Unlike the album screen, a refresh error appears as a snackbar, and the refresh
            // indicator still ends afterwards.
            showSnackBar(error);
            fRefreshManager.refreshComplete();
        } catch (Exception e) {
            LogUtil.e("AlbumListActivity.java", "refreshFaild(行数：99)-->>[error]" + e);
        }
    }

    @Override
    public void loadMoreFaild(String error) {
        try {
            showSnackBar(error);
            // Switches the adapter's load-more footer to its failed state after the message is
            // shown.
            adapter.showLoadMoreFaild();
        } catch (Exception e) {
            LogUtil.e("AlbumListActivity.java", "loadMoreFaild(行数：109)-->>[error]" + e);
        }
    }
}
