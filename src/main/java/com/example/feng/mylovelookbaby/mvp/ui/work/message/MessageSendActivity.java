/*
 * Composes and sends a message, either as a reply to a message passed in the intent or as a new
 * message to users picked elsewhere. initData fills the title and recipient fields from intent
 * extras and subscribes to RxBus code 205 for later recipient picks. The send button validates the
 * fields, builds the recipient list and hands it to the injected presenter. On success,
 * replySuccess posts an RxBus code 207 event, which MessageSendBoxFragment listens for to reload
 * its list, and then the screen closes.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerMessageSendComponent;
import com.example.feng.mylovelookbaby.inject.module.MessageSendModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.messagesend.MessageSendContract;
import com.example.feng.mylovelookbaby.mvp.model.MessageInfo;
import com.example.feng.mylovelookbaby.mvp.model.SelectUser;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.other.MyTextNumberWatcher;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MessageSendActivity extends BaseActivity implements MessageSendContract.View {
    @BindView(R.id.title_edit)
    EditText titleEdit;
    @BindView(R.id.person_tv)
    TextView personTv;
    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.content_number_edit)
    TextView contentNumberEdit;
    @BindView(R.id.send_btn)
    TextView sendBtn;
    @Inject
    MessageSendContract.Presenter presenter;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.select_btn)
    ImageView selectBtn;

    /**
     * Set only when replying; whether it is null switches reply mode on or off in initData and in
     * the send click.
     */
    MessageInfo tempMessageInfo;
    /**
     * The recipients sent to the presenter. Picks from the intent or from RxBus replace it, and in
     * reply mode it is rebuilt to hold only the original sender.
     */
    List<User> userList = new ArrayList<>();

    @Override
    protected int setRootViewId() {
        return R.layout.activity_message_send;
    }

    @Override
    public void initData() {
        try {
            titleTv.setText(R.string.message);
            tempMessageInfo = (MessageInfo) getIntent().getSerializableExtra("messageInfo");
            // In reply mode the recipient shown is the original sender.
            if (tempMessageInfo != null) {
                personTv.setText(MyCommonUtil.getTextString(tempMessageInfo.getSendUserName()));
            }
            // Receivers handed on by the message screen's send button.
            SelectUser selectUser = (SelectUser) getIntent().getSerializableExtra("selectUser");
            // This runs after the reply check, so these names override a sender name set just
            // above.
            if (selectUser != null) {
                userList = selectUser.userList;
                personTv.setText(getSelectString(userList));
            }
            // Ties the counter view contentNumberEdit to changes in the content field.
            contentEdit.addTextChangedListener(new MyTextNumberWatcher(contentNumberEdit, 200));
            // The recipient picker is offered only for new messages, because a reply always goes
            // back to the sender.
            selectBtn.setVisibility(tempMessageInfo == null ? View.VISIBLE : View.GONE);
            // A reply keeps the original title and makes the field non-focusable so it cannot be
            // edited; a new message starts with empty fields.
            if (tempMessageInfo != null && tempMessageInfo.getName() != null) {
                titleEdit.setText(tempMessageInfo.getName());
                titleEdit.setFocusable(false);
                contentEdit.setHint("写下回复内容吧");
            } else {
                titleEdit.setText("");
                contentEdit.setText("");
            }
            presenter.initData();
            // Later recipient picks arrive as SelectUser events on code 205. The subscription is
            // bound to this activity's lifecycle and delivered on the main thread because it
            // updates personTv. Events with a missing or empty list are ignored, which keeps the
            // current recipients.
            RxBus.getDefault().toObservableWithCode(205, SelectUser.class)
                    .compose(RxLifecycle.bind(this).withObservable())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<SelectUser>() {
                        @Override
                        public void accept(@NonNull SelectUser selectUser) throws Exception {
                            if (selectUser != null && !MyCommonUtil.isEmpty(selectUser.userList)) {
                                userList = selectUser.userList;
                                personTv.setText(MyCommonUtil.getTextString(getSelectString(userList)));
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.e("MessageSendActivity.java", "initData(行数：95)-->>[]" + e);
        }
    }

    @Override
    protected void setupInjector() {
        DaggerMessageSendComponent.builder()
                .messageSendModule(new MessageSendModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void getDataSuccess(List<MessageInfo> messageList) {

    }

    @Override
    public void replySuccess() {
        // Posting code 207 before finishing makes MessageSendBoxFragment call getData(true); that
        // listener ignores the string payload.
        RxBus.getDefault().postWithCode(207,"  fa");
        showShortToast("发送成功");
        finishActivity();
    }

    @OnClick({R.id.back_btn, R.id.send_btn, R.id.select_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.send_btn:
                // The checks run in the order title, content, recipient. The first empty field
                // shows a prompt and stops the send.
                if (MyCommonUtil.isEmpty(titleEdit)) {
                    showSnackBar("请填写标题");
                    break;
                }
                if (MyCommonUtil.isEmpty(contentEdit)) {
                    showSnackBar("请填写内容");
                    break;
                }
                if (MyCommonUtil.isEmpty(personTv)) {
                    showSnackBar("请选择收件人");
                    break;
                }
                // In reply mode the list is cleared and refilled with one User built from the
                // original sender, so any earlier picks are dropped. The sender id becomes a
                // string by concatenation.
                if (tempMessageInfo != null) {
                    userList.clear();
                    User user = new User();
                    user.setId(tempMessageInfo.getSendUserId() + "");
                    user.setUserName(tempMessageInfo.getSendUserName());
                    userList.add(user);
                }
                presenter.reply(MyCommonUtil.getTextString(titleEdit),MyCommonUtil.getTextString(contentEdit),userList);
                break;
            case R.id.select_btn:
                // Opens the person list with isSelect set to true.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSelect", true);
                openActivity(MessagePersonListActivity.class, bundle);
                break;
        }
    }

    /**
     * @param temp
     * @description :获取选择的人的字符串名字
     */
    private String getSelectString(List<User> temp) {
        // Joins user names with commas and then drops the trailing comma. For example, users A and
        // B give "A,B," and then "A,B", and an empty list gives "". If temp is null, the exception
        // is logged and the empty text built so far is returned.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            for (int i = 0; i < temp.size(); i++) {
                User user = temp.get(i);
                stringBuilder.append(user.getUserName() + ",");
            }
            // The length check keeps deleteCharAt from failing on an empty builder.
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
        } catch (Exception e) {
            LogUtil.e("StringUtil.java", "getSelectString(行数：571)-->>[temp]" + e);
        }
        return "" + stringBuilder;
    }
}
