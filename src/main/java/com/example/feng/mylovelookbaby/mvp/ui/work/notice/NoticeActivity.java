/*
 * Lists notices with pull-to-refresh and load-more, lets an item be deleted and opens the screen
 * for adding one. initData shows the progress view, routes the adapter's delete callback to the
 * presenter and asks it for data. The presenter answers through refreshSuccess, loadMoreSuccess,
 * their failure variants, or deleteSuccess. A subscription on RxBus code 204, which
 * NoticeAddActivity posts after publishing, shows progress and reloads the list, so a new notice
 * appears when the user comes back.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerNoticeComponent;
import com.example.feng.mylovelookbaby.inject.module.NoticeModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.notice.NoticeContract;
import com.example.feng.mylovelookbaby.mvp.model.NoticeInfo;
import com.example.feng.mylovelookbaby.support.adapter.NoticeAdapter;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

/**
 * 查看公告
 */
public class NoticeActivity extends BaseActivity implements NoticeContract.View {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    @BindView(R.id.add_btn)
    ImageView addBtn;
    @Inject
    NoticeContract.Presenter presenter;
    @Inject
    NoticeAdapter adapter;
    @Inject
    FRefreshManager fRefreshManager;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_notice;
    }

    @Override
    public void initData() {
        try {
            titleTv.setText(R.string.notice);
            // Progress is shown ahead of the presenter's first answer.
            frefreshLayout.showProgressView();
            adapter.setOnItemClickListener(new NoticeAdapter.OnItemClickListener() {
                @Override
                public void onDeleteListener(NoticeInfo data, int position) {
                    // The adapter's position is passed through to the presenter and comes back in
                    // deleteSuccess, where it picks the row to remove.
                    presenter.delete(data, position);
                }
            });
            presenter.initData();
            // 204: notice added elsewhere, reload the list
            RxBus.getDefault().toObservableWithCode(204, String.class).compose(RxLifecycle.bind(this).<String>withObservable()).subscribe(new Consumer<String>() {
                @Override
                public void accept(@NonNull String s) throws Exception {
                    frefreshLayout.showProgressView();
                    presenter.initData();
                }
            });
        } catch (Exception e) {
            LogUtil.e("NoticeActivity.java", "initData(行数：78)-->>" + "[]" + e);
        }
    }

    @Override
    protected void setupInjector() {
        // Injection supplies presenter, adapter and fRefreshManager, built for this view and its
        // refresh layout.
        DaggerNoticeComponent.builder().noticeModule(new NoticeModule(this, frefreshLayout)).build().inject(this);
    }

    @OnClick({R.id.back_btn, R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.add_btn:
                // NoticeAddActivity posts code 204 when publishing succeeds, which triggers the
                // reload subscribed in initData.
                openActivity(NoticeAddActivity.class);
                break;
        }
    }

    @Override
    public void refreshSuccess(List<NoticeInfo> noticeInfoList) {
        try {
            // The refresh state is ended before the data is swapped, both here and in
            // refreshFaild.
            fRefreshManager.refreshComplete();
            adapter.setNewData(noticeInfoList);
        } catch (Exception e) {
            LogUtil.e("NoticeActivity.java", "refreshSuccess(行数：107)-->>" + "[noticeInfoList]" + e);
        }
    }

    @Override
    public void loadMoreSuccess(List<NoticeInfo> noticeInfoList) {
        try {
            // An empty page marks load-more as having nothing further; any other page lets more
            // follow.
            if (noticeInfoList == null || noticeInfoList.isEmpty()) {
                adapter.showLoadMoreNone();
            } else {
                adapter.showLoadMoreEnd();
            }
            // The page is appended after the footer state is set, even when it is empty.
            adapter.addData(noticeInfoList);
        } catch (Exception e) {
            LogUtil.e("NoticeActivity.java", "loadMoreSuccess(行数：116)-->>" + "[noticeInfoList]" + e);
        }
    }

    @Override
    public void refreshFaild(String error) {
        try {
            fRefreshManager.refreshComplete();
            showSnackBar(error);
        } catch (Exception e) {
            LogUtil.e("NoticeActivity.java", "refreshFaild(行数：128)-->>" + "[error]" + e);
        }
    }

    @Override
    public void loadMoreFaild(String error) {
        try {
            // A failed page sets the same footer state as an empty one and also shows the error.
            adapter.showLoadMoreNone();
            showSnackBar(error);
        } catch (Exception e) {
            LogUtil.e("NoticeActivity.java", "loadMoreSuccess(行数：116)-->>" + "[noticeInfoList]" + e);
        }
    }

    @Override
    public void deleteSuccess(NoticeInfo noticeInfo, int position) {
        try {
            // stopProgress runs before remove, so the progress indicator ends even when remove
            // throws. The row is chosen by the position given to presenter.delete, without
            // reloading the list.
            stopProgress();
            adapter.remove(position);
        } catch (Exception e) {
            LogUtil.e("NoticeActivity.java", "loadMoreSuccess(行数：116)-->>" + "[noticeInfoList]" + e);
        }
    }

    @Override
    public void addSuccess(String title, String content) {

    }
}
