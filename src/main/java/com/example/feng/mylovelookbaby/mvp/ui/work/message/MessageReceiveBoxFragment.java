/*
 * Shows the inbox as a refreshable list of messages and forwards user actions to an injected
 * presenter, which reports back through the view callbacks below. setupInjector builds the
 * component with this fragment and the bound refresh layout. initData then wires item clicks and
 * asks the presenter for the first page. Refresh results replace the adapter's rows, load-more
 * results are appended, and read and delete results patch one row by its adapter position. Tapping
 * an unread row asks the presenter to mark it read before the message screen opens with replying
 * allowed.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerMessageReceiveBoxComponent;
import com.example.feng.mylovelookbaby.inject.module.MessageReceiveBoxModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.MessageContract;
import com.example.feng.mylovelookbaby.mvp.model.MessageInfo;
import com.example.feng.mylovelookbaby.support.adapter.MessageAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * @description :收件箱
 */
public class MessageReceiveBoxFragment extends BaseFragment implements MessageContract.View {

    /**
     * Filled by the component built in setupInjector; it receives the initial load, read and
     * delete requests.
     */
    @Inject
    MessageContract.Presenter presenter;
    @Inject
    MessageAdapter adapter;
    @Inject
    FRefreshManager fRefreshManager;
    /**
     * Bound from the layout returned by initView and passed to MessageReceiveBoxModule in
     * setupInjector.
     */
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
                // Looks up the on-screen holder of the tapped row so its unread marker can be
                // checked.
                MessageAdapter.Holder holder = (MessageAdapter.Holder) frefreshLayout.getRecyclerview().findViewHolderForAdapterPosition(position);
                // A visible logoTv marks the row as unread. The presenter is asked to mark it read
                // and the marker is hidden at once, so a second tap on the same row sends no
                // further read request.
                if (holder.logoTv.getVisibility() == View.VISIBLE){
                    presenter.read(data,position);
                    holder.logoTv.setVisibility(View.GONE);
                }
                // Opens the message screen with isReplyEnable true; the send box passes false here
                // instead.
                Bundle bundle = new Bundle();
                bundle.putSerializable("isReplyEnable",true);
                bundle.putSerializable("messageInfo",data);
                openActivity(MessageShowActivity.class,bundle);
            }

            @Override
            public void onDeleteClick(MessageInfo data, int position) {
                presenter.delete(data,position);
            }
        });
        // The click listener is attached before the first load is requested.
        presenter.initData();
    }

    @Override
    protected void setupInjector() {
        // Builds the component with this fragment as the view and the bound refresh layout, then
        // fills presenter, adapter and fRefreshManager.
        DaggerMessageReceiveBoxComponent.builder().messageReceiveBoxModule(new MessageReceiveBoxModule(this, frefreshLayout)).build().inject(this);
    }

    @Override
    protected boolean initIsWithViewPager() {
        return false;
    }

    @Override
    public void refreshSuccess(List<MessageInfo> messageList) {
        // Replaces the whole list with the first page and ends the pull-to-refresh indicator; any
        // exception is logged rather than thrown.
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
            // An empty page marks the list as having no further pages, any other lets more follow;
            // then the page is appended.
            if (messageList == null || messageList.isEmpty()) {
                adapter.showLoadMoreNone();
            } else {
                adapter.showLoadMoreEnd();
            }
            adapter.addData(messageList);
        } catch (Exception e) {
            LogUtil.e("MessageControlActivity.java", "refreshSuccess(行数：104)-->>[messageList]" + e);
        }
    }

    @Override
    public void refreshFaild(String error) {
        // On failure the error text is shown and the indicator is stopped, so it does not keep
        // running.
        try {
            showSnackBar(error);
            fRefreshManager.refreshComplete();
        } catch (Exception e) {
            LogUtil.e("MessageControlActivity.java", "refreshFaild(行数：116)-->>[error]" + e);
        }
    }

    @Override
    public void loadMoreFaild(String error) {
        // A failed page load also ends the indicator through refreshComplete.
        try {
            showSnackBar(error);
            fRefreshManager.refreshComplete();
        } catch (Exception e) {
            LogUtil.e("MessageControlActivity.java", "loadMoreFaild(行数：127)-->>[error]" + e);
        }
    }

    @Override
    public void readSuccess(MessageInfo messageInfo, int position) {
        // Sets state 1 on the row the adapter holds at position, matching the marker that
        // onItemClick already hid.
        adapter.getData().get(position).setState(1);
    }

    @Override
    public void deleteSuccess(MessageInfo messageInfo, int position) {
        // Stops the progress display and removes the row at the position the delete click
        // reported.
        stopProgress();
        adapter.remove(position);
    }
}
