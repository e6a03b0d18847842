/*
 * Collects free-text feedback of at most 200 characters, shows a live "typed/max" counter and
 * posts the text as JSON with the stored user's id, name and phone. initData loads the user from
 * preferences and installs a TextWatcher that trims overflow and refreshes the counter. The click
 * handler checks that the content is not empty before submitFeedback builds a nested JSON request
 * and closes the screen on success. user is read in initData, so it must have run before a submit
 * click reaches submitFeedback.
 */
package com.example.feng.mylovelookbaby.mvp.ui.user;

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
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.OkGo;
import com.example.feng.mylovelookbaby.support.http.MyCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我要反馈
 */

public class FeedbackActivity extends BaseActivity {

    public static final int BACK_CODE=123;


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
     * Character limit used both for truncation in afterTextChanged and as the denominator of the
     * counter; initData sets it to 200 again.
     */
    int maxNumber = 200;
    String title = "输入";

    private User user;


    @Override
    protected int setRootViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {

        try {
            maxNumber=200;
            user = PreferencesUtil.getUser();
            titleTv.setText("我要反馈");

            // Initial counter before any typing, e.g. an empty field gives "0/200".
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

                        // Example: pasting so the text reaches 205 characters keeps substring(0,
                        // 200). The setText call fires this watcher again, but the length is then
                        // 200, so the nested call only refreshes the counter and the recursion
                        // stops.
                        if (len > maxNumber) {
                            int selEndIndex = Selection.getSelectionEnd(editable);

                            String str = editable.toString();

                            //截取新字符串
                            String newStr = str.substring(0, maxNumber);
                            contentEdit.setText(newStr);
                            // Re-read because setText replaced the buffer; the selection has to be
                            // applied to the new Editable, not the old one.
                            editable = contentEdit.getText();

                            //新字符串的长度
                            int newLen = editable.length();
                            //旧光标位置超过字符串长度
                            if (selEndIndex > newLen) {
                                // Clamps a caret that sat beyond the kept text, e.g. a caret at
                                // 205 becomes 200.
                                selEndIndex = editable.length();
                            }
                            //设置新光标所在的位置
                            Selection.setSelection(editable, selEndIndex);

                        }

                        // Runs after every edit, including the nested pass triggered by
                        // truncation, so the counter always shows the trimmed length.
                        contentNumberEdit.setText(MyCommonUtil.getTextString(contentEdit).length() + "/" + maxNumber);
                    } catch (Exception e) {
                        // Errors are only logged, so typing continues even if truncation or
                        // counter refresh fails.
                        LogUtil.e("InputActivity.java", "afterTextChanged(行数：65)-->>[s]" + e);
                    }

                }

            });

        }catch (Exception e){
            LogUtil.e("InputActivity.java","initData(行数：49)-->>[]"+e);
        }
    }

    @Override
    protected void setupInjector() {

    }


    @OnClick({R.id.back_btn, R.id.btn_submit})
    public void onViewClicked(View view) {
        hideKeyboard(view);
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.btn_submit:
                // Empty content shows a snackbar and sends nothing.
                if(!MyCommonUtil.isEmpty(contentEdit)) {
                    submitFeedback();
                }else {
                    showSnackBar(R.string.error_input_empty);
                }
                break;
        }
    }

    private void submitFeedback() {
        try{
            // Inner payload with the feedback fields; type is always 1 here.
            JSONObject object = new JSONObject();
            object.put("userId", user.getId());
            object.put("type", 1);
            object.put("name", user.getTeacherName());
            object.put("phone", user.getPhone());
            object.put("content", contentEdit.getText().toString());

            JSONObject js = new JSONObject();
            js.put("requestCode", "FEED_BACK_ADD");
            // The inner object is stored as its string form, so "object" holds JSON text rather
            // than a nested JSON object.
            js.put("object", object.toString());

            OkGo.post()
                    .upJson(js)
                    .execute(new MyCallback<String>(FeedbackActivity.this) {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // Only the success path is handled here: toast, then close the screen.
                            showShortToast("提交反馈成功");
                            finishActivity();
                        }
                    });

        }catch (JSONException e){
            // A JSON build failure is printed and no request is sent.
            e.printStackTrace();
        }




    }
}
