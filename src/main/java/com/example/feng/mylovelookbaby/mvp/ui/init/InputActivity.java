/*
 * A single-field text entry screen that returns what the user typed. The caller passes a title,
 * starting text, a character limit and optionally a VideoInfo through intent extras. A text
 * watcher cuts the text to the limit and keeps a counter current. Without a VideoInfo, send hands
 * the text back twice: it posts it on RxBus under BACK_CODE and sets it as the activity result.
 * With a VideoInfo, send becomes a rename: checkName asks the server whether the name is free.
 * Only a "0" reply leads on to editChannelName, and only its own "0" reply returns the new name
 * and closes the screen.
 */
package com.example.feng.mylovelookbaby.mvp.ui.init;

import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类功能：输入界面
 */
public class InputActivity extends BaseActivity {
    /**
     * 回调码
     *
     */
    public static final int BACK_CODE = 123;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.send_btn)
    TextView sendBtn;
    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.content_number_edit)
    TextView contentNumberEdit;
    /**
     * Starting text from the "content" extra. It is copied into the edit field once in initData
     * and never read again.
     */
    String content;

    /**
     * Limit on characters. initData replaces it from the "maxNumber" extra and falls back to 200
     * when that extra is absent.
     */
    int maxNumber = 200;
    String title = "输入";

    /**
     * 不为空时修改该频道的名字
     *
     */
    private VideoInfo videoInfo;

    /**
     * 学校编号
     *
     */
    private int schoolId;


    @Override
    protected int setRootViewId() {
        return R.layout.activity_input;
    }

    @Override
    protected void initData() {
        try {
            // The stored user's school id is read once here and sent in both channel requests.
            schoolId = PreferencesUtil.getUser().getSchoolId();

            Intent intent = this.getIntent();

            // The extra key is spelled "titile", so callers must use that exact key for the title
            // to arrive.
            title = intent.getStringExtra("titile");
            content = intent.getStringExtra("content");
            maxNumber = intent.getIntExtra("maxNumber", 200);
            // Null when the caller passed no "data" extra, which makes send return the text
            // instead of renaming a channel.
            videoInfo = (VideoInfo) intent.getSerializableExtra("data");

            titleTv.setText(MyCommonUtil.getTextString(title));
            contentEdit.setText(MyCommonUtil.getTextString(content));
            // The counter starts from the pre-filled text, so it is right before the first edit.
            contentNumberEdit.setText(MyCommonUtil.getTextString(contentEdit).length() + "/" + maxNumber);

            contentEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        Editable editable = contentEdit.getText();
                        int len = editable.length();

                        // Worked case with maxNumber 200: pasting up to 205 characters with the
                        // cursor at 205 keeps the first 200 and moves the cursor to 200, while a
                        // cursor at 50 stays at 50. setText fires this watcher again, but that
                        // pass sees exactly 200 characters and skips the cut.
                        if (len > maxNumber) {
                            int selEndIndex = Selection.getSelectionEnd(editable);
                            String str = editable.toString();
                            //截取新字符串
                            String newStr = str.substring(0, maxNumber);
                            contentEdit.setText(newStr);
                            // setText replaces the old Editable, so the new one is fetched before
                            // the cursor is placed on it.
                            editable = contentEdit.getText();

                            //新字符串的长度
                            int newLen = editable.length();
                            //旧光标位置超过字符串总长度
                            if (selEndIndex > newLen) {
                                selEndIndex = editable.length();
                            }
                            //设置新光标所在的位置
                            Selection.setSelection(editable, selEndIndex);

                        }

                        // Runs on every pass, including the one after a cut, so the counter shows
                        // the trimmed length.
                        contentNumberEdit.setText(MyCommonUtil.getTextString(contentEdit).length() + "/" + maxNumber);

                    } catch (Exception e) {
                        LogUtil.e("InputActivity.java", "afterTextChanged(行数：65)-->>[s]" + e);
                    }
                }

            });
        } catch (Exception e) {
            LogUtil.e("InputActivity.java", "initData(行数：49)-->>[]" + e);
        }

    }

    @Override
    protected void setupInjector() {

    }


    @OnClick({R.id.back_btn, R.id.send_btn})
    public void onViewClicked(View view) {
        // The keyboard is hidden before either button acts.
        hideKeyboard(view);
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.send_btn:
                // Empty input stops here with a message; it neither returns text nor contacts the
                // server.
                if (MyCommonUtil.isEmpty(contentEdit)) {
                    /** 显示失败提示框 */
                    showSnackBar(R.string.error_input_empty);
                    return;
                }

                if (videoInfo != null) {
                    checkName();
                } else {
                    String textString = MyCommonUtil.getTextString(contentEdit);
                    // The text goes out two ways, so both RxBus subscribers listening for
                    // BACK_CODE and a caller that used startActivityForResult receive it.
                    RxBus.getDefault().postWithCode(BACK_CODE, textString);
                    Intent intent = new Intent();
                    intent.putExtra("data", textString);
                    this.setResult(RESULT_OK, intent);
                    finishActivity();
                }
                break;
        }
    }

    /**
     * 验证名字
     */
    private void checkName() {
        try {
            // Checks whether the typed name is free within this school. The request carries no
            // channel id, so only the name is checked.
            JSONObject json = new JSONObject();
            json.put("schoolId", schoolId);
            json.put("channelName", contentEdit.getText().toString());
            json.put("requestCode", "IS_ONLY_CHANNEL_NAME");
            // No URL is given here, so the request relies on OkGo's configured defaults. Failures
            // and non-"0" codes show a toast and leave the screen open.
            OkGo.<String>post().upJson(json)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            try {
                                JSONObject obj = new JSONObject(s);
                                String result_code = obj.getString("result_code");
                                // 0代表true，代表可以调用改名
                                if ("0".equals(result_code)) {
                                    editChannelName();
                                } else {
                                    showShortToast("频道名称已被使用");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showShortToast("请求失败");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            showShortToast("请求失败");
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更改频道名
     *
     */
    private void editChannelName() {
        try {
            // The name is captured before the request, so the result carries exactly the name that
            // was sent even if the field changes while the request is in flight.
            final String channelname = contentEdit.getText().toString();
            JSONObject json = new JSONObject();
            json.put("schoolId", schoolId);
            json.put("channelName", channelname);
            // videoInfo supplies the channel id and the service code that identify which channel
            // to rename.
            json.put("channelId", videoInfo.getChannelId());
            json.put("serviceCode", videoInfo.getServiceCode());
            json.put("requestCode", "UPDATE_CHANNEL_NAME");
            OkGo.<String>post().upJson(json)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            try {
                                JSONObject obj = new JSONObject(s);
                                String result_code = obj.getString("result_code");
                                // 0代表修改成功
                                if ("0".equals(result_code)) {
                                    showShortToast("修改成功");
                                    // The new name is returned under "data", the same key the
                                    // plain path uses, and then the screen closes.
                                    Intent intent = new Intent();
                                    intent.putExtra("data", channelname);
                                    InputActivity.this.setResult(RESULT_OK, intent);
                                    InputActivity.this.finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showShortToast("请求失败");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            showShortToast("请求失败");
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
