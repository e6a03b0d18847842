/*
 * Shows the sent-messages list with the same adapter and presenter contract as the inbox, but
 * opens messages with replying disabled and never marks them read. initData wires clicks, shows
 * the progress view and asks the presenter for the first page. It then listens for RxBus code 207,
 * which MessageSendActivity posts after a successful send, and reloads the list on each one.
 * Presenter results come back through the view callbacks: refresh replaces the rows, load-more
 * appends and delete removes one row by position.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import android.os.Bundle;

import butterknife.BindView;

import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerMessageSendBoxComponent;
import com.example.feng.mylovelookbaby.inject.module.MessageSendBoxModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.MessageContract;
import com.example.feng.mylovelookbaby.mvp.model.MessageInfo;
import com.example.feng.mylovelookbaby.support.adapter.MessageAdapter;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

/**
 * @description :已发送的消息
 */
public class MessageSendBoxFragment extends BaseFragment implements MessageContract.View {

    @Inject
    MessageContract.Presenter presenter;
    @Inject
    MessageAdapter adapter;
    @Inject
    FRefreshManager fRefreshManager;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;

    @Override
    protected int initView() {
        return R.layout.fragment_messagebox;
    }

    @Override
    protected void initData() {
        adapter.setOnItemClick(new MessageAdapter.OnItemClick() {
            @Override
            public void onItemClick(MessageInfo data, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("isReplyEnable",false);
                bundle.putSerializable("messageInfo",data);
                openActivity(MessageShowActivity.class,bundle);
            }

            @Override
            public void onDeleteClick(MessageInfo data, int position) {
                presenter.delete(data,position);
            }
        });
        // Shows the layout's progress view before the first load is requested.
        frefreshLayout.showProgressView();
        presenter.initData();
        // Each code 207 event calls presenter.getData(true) while this fragment's lifecycle
        // binding is active; the string in the event is not used.
        RxBus.getDefault().toObservableWithCode(207,String.class)
                .compose(RxLifecycleCompact.bind(this).<String>withObservable())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        presenter.getData(true);
                    }
                });
    }

    @Override
    protected void setupInjector() {
        // Passes this fragment and the bound refresh layout into the module, then fills presenter,
        // adapter and fRefreshManager.
        DaggerMessageSendBoxComponent.builder().messageSendBoxModule(new MessageSendBoxModule(this, frefreshLayout)).build().inject(this);
    }

    @Override
    protected boolean initIsWithViewPager() {
        return false;
    }

    @Override
    public void refreshSuccess(List<MessageInfo> messageList) {
        // Replaces all rows with the new first page and ends the refresh indicator; errors are
        // logged, not rethrown.
        try {
            stopProgress();
            fRefreshManager.refreshComplete();
            adapter.setNewData(messageList);
        } catch (Exception e) {
            LogUtil.e("MessageControlActivity.java", "refreshSuccess(行数：104)-->>[messageList]" + e);
        }
    }

    @Override
    public void loadMoreSuccess(List<MessageInfo> messageList) {
        try {
            stopProgress();
            if (messageList == null || messageList.isEmpty()) {
                adapter.showLoadMoreNone();
            } else {
                adapter.showLoadMoreEnd();
            }
            // The no-more-pages marker is set only when no messages came back, then the page is appended.
            adapter.addData(messageList);
        } catch (Exception e) {
            LogUtil.e("MessageControlActivity.java", "refreshSuccess(行数：104)-->>[messageList]" + e);
        }
    }

    @Override
    public void refreshFaild(String error) {
        try {
            // The error text is shown and the indicator is stopped, so a failed refresh does not
            // leave it running.
            showSnackBar(error);
            fRefreshManager.refreshComplete();
        } catch (Exception e) {
            LogUtil.e("MessageControlActivity.java", "refreshFaild(行数：116)-->>[error]" + e);
        }
    }

    @Override
    public void loadMoreFaild(String error) {
        try {
            // A failed page load also ends the indicator through refreshComplete.
            showSnackBar(error);
            fRefreshManager.refreshComplete();
        } catch (Exception e) {
            LogUtil.e("MessageControlActivity.java", "loadMoreFaild(行数：127)-->>[error]" + e);
        }
    }

    /**
     * Left empty because sent messages are never marked read; onItemClick here never calls
     * presenter.read.
     */
    @Override
    public void readSuccess(MessageInfo messageInfo, int position) {

    }

    @Override
    public void deleteSuccess(MessageInfo messageInfo, int position) {
        // Stops the progress display, then removes the row at the position the delete click
        // reported.
        stopProgress();
        adapter.remove(position);
    }
}
