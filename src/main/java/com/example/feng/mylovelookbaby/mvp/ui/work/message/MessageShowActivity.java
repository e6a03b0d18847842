/*
 * Shows one mail message passed in through the intent and lets the user answer it. initData reads
 * the "messageInfo" and "isReplyEnable" extras, puts the message in the adapter and titles the
 * screen with the sender's name, then asks the presenter for data, whose list comes back through
 * getDataSuccess. The click handler reuses the message kept in tempMessageInfo. The reply text
 * opens MessageSendActivity with that message and closes this screen, while the send button opens
 * it with the sender as the only receiver. The injected fields have no access modifier, so the
 * members injector in this package can assign them.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerMessageShowComponent;
import com.example.feng.mylovelookbaby.inject.module.MessageShowModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.messageshow.MessageShowContract;
import com.example.feng.mylovelookbaby.mvp.model.MessageInfo;
import com.example.feng.mylovelookbaby.mvp.model.SelectUser;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.MessageShowAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 信息展示
 */
public class MessageShowActivity extends BaseActivity implements MessageShowContract.View {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    @BindView(R.id.reply_tv)
    TextView replyTv;
    @BindView(R.id.send_btn)
    TextView sendBtn;
    @BindView(R.id.bottom_bar)
    LinearLayout bottomBar;
    @Inject
    MessageShowContract.Presenter presenter;
    @Inject
    MessageShowAdapter adapter;
    @Inject
    FRefreshManager fRefreshManager;
    /**
     * Message taken from the intent extra. It stays null when the screen is opened without one;
     * the title then falls back and neither button passes a message on.
     */
    MessageInfo tempMessageInfo;
    /**
     * Set from the intent, default false; it only decides whether the bottom reply bar is shown.
     */
    boolean isReplyEnable = false;
    /**
     * Receivers for the send button, reused across clicks. It is cleared before the sender is
     * added, so repeated taps still hold one user.
     */
    List<User> userList = new ArrayList<>();

    @Override
    protected int setRootViewId() {
        return R.layout.activity_message_show;
    }

    @Override
    public void initData() {
        try {
            // Both extras are optional: a missing message gives null and a missing flag gives
            // false.
            tempMessageInfo = (MessageInfo) getIntent().getSerializableExtra("messageInfo");
            isReplyEnable = getIntent().getBooleanExtra("isReplyEnable", false);
            if (tempMessageInfo != null) {
                titleTv.setText(MyCommonUtil.getTextString(tempMessageInfo.getSendUserName()));
                // The message goes into the adapter directly, before presenter.initData is called,
                // so it shows without waiting for the presenter.
                adapter.addData(tempMessageInfo);
            } else {
                titleTv.setText("我的信箱");
            }
            // GONE rather than INVISIBLE, so a hidden reply bar takes no space.
            bottomBar.setVisibility(isReplyEnable ? View.VISIBLE : View.GONE);
            presenter.initData();
        } catch (Exception e) {
            // Any failure during setup is only logged, so the screen can stay partly set up
            // instead of crashing.
            LogUtil.e("MessageShowActivity.java", "initData(行数：91)-->>" + "[]" + e);
        }
    }

    @Override
    protected void setupInjector() {
        // The module gets this view and the refresh layout reference as it stands at this call;
        // injection then fills presenter, adapter and fRefreshManager.
        DaggerMessageShowComponent.builder().messageShowModule(new MessageShowModule(this, frefreshLayout)).build().inject(this);
    }

    @Override
    public void getDataSuccess(List<MessageInfo> messageList) {
        adapter.setNewData(messageList);
    }


    @Override
    public void readSuccess(MessageInfo messageInfo, int position) {

    }

    @Override
    public void deleteSuccess(MessageInfo messageInfo, int position) {

    }

    @OnClick({R.id.back_btn, R.id.send_btn, R.id.reply_tv})
    public void onViewClicked(View view) {
        // Runs for every handled click, so the keyboard closes before any navigation.
        hideKeyboard(view);
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.reply_tv:
                // Reply passes the message on, or an empty bundle when there is none. It then
                // calls finish(), so going back from the compose screen does not return here.
                Bundle bundle = new Bundle();
                if (tempMessageInfo != null) {
                    bundle.putSerializable("messageInfo", tempMessageInfo);
                }
                openActivity(MessageSendActivity.class, bundle);
                finish();
                break;
            case R.id.send_btn:
                if (tempMessageInfo != null) {
                    userList.clear();
                    User user = new User();
                    // Concatenating with an empty string turns the sender id into the String that
                    // User.setId takes.
                    user.setId("" + tempMessageInfo.getSendUserId());
                    user.setUserName(tempMessageInfo.getSendUserName());
                    userList.add(user);
                }
                // A new mail to the sender: the compose screen takes userList as its receivers.
                Bundle sendBundle = new Bundle();
                // With no message, userList is empty and SelectUser carries no receivers; unlike
                // reply, this screen stays open.
                sendBundle.putSerializable("selectUser", new SelectUser(userList));
                openActivity(MessageSendActivity.class, sendBundle);
                break;
        }
    }

    /**
     * 输出已选中的用户
     *
     * @param temp 所有被接收者id集合
     */
    public String getSelectUser(List<String> temp) {
        // Joins the ids with commas: ["3","7"] becomes "3,7," and the last comma is then dropped
        // to give "3,7". An empty list gives an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            for (int i = 0; i < temp.size(); i++) {
                stringBuilder.append(temp.get(i) + ",");
            }
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);//去掉末尾的","
            }
        } catch (Exception e) {
            // A null list throws inside the try and is logged, and the empty builder then yields
            // "".
            LogUtil.e("MessageSendPresenter.java", "getBabyId(行数：96)-->>" + "[temp]" + e);
        }
        // Appending "" turns the builder into a String.
        return stringBuilder + "";
    }
}
