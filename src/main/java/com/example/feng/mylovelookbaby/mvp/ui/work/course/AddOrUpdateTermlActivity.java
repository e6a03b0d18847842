/*
 * Lets the user create a new school term or edit an existing one by picking a start day and a stop
 * day, then posting both to the server. The mode comes from the "termInfo" intent extra read in
 * initData: no extra means add, and an extra means edit with both days pre-filled. Two date
 * pickers write into the text views. The submit handler checks that both are filled and calls
 * addTerm or updateTerm. On success either request posts a code-216 RxBus event and closes the
 * screen, and the logged-in user from preferences supplies the school id both requests send.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.TermInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 功能：学期添加和修改
 */
public class AddOrUpdateTermlActivity extends BaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.stop_time_tv)
    TextView stopTimeTv;
    @BindView(R.id.start_time_btn)
    RelativeLayout startTimeBtn;
    @BindView(R.id.stop_time_btn)
    RelativeLayout stopTimeBtn;

    /**
     * Loaded from preferences in initData; addTerm and updateTerm read its school id, so they rely
     * on it being non-null.
     */
    User user;
    /**
     * Null selects add mode throughout this class: it sets the title, the submit branch and
     * whether an id is sent.
     */
    TermInfo termInfo;
    int position;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_play_time_set;
    }

    @Override
    public void initData() {
        try {
            // When the caller sent no such extra this is null, and the screen stays in add mode
            // with empty date fields.
            termInfo = (TermInfo)getIntent().getSerializableExtra("termInfo");
            position = getIntent().getIntExtra("position",0);
            if(termInfo==null){
                titleTv.setText("添加学期");
            }else{
                titleTv.setText("修改学期");
                // Edit mode shows the stored times as year-month-day text, the same form the
                // pickers write, so the submit check and the stop-day comparison treat pre-filled
                // and picked values alike.
                startTimeTv.setText(DateUtil.getStrTime(DateUtil.FORMAT_YMD, termInfo.getTermStartTime()));
                stopTimeTv.setText(DateUtil.getStrTime(DateUtil.FORMAT_YMD, termInfo.getTermEndTime()));
            }

            // The new instance is not kept; only the static getUser call that follows reads from
            // it.
            new PreferencesUtil(this);
            user = PreferencesUtil.getUser();

            // A missing user, or one without an id, is treated as not logged in and handed to
            // loginOutTime.
            if(user==null || MyCommonUtil.isEmpty(user.getId())){
                //未登录
                loginOutTime();
            }
        }catch (Exception e){
            // Any exception here, including a failed cast of the extra, is only logged, so the
            // screen can open with the title or dates partly set.
            LogUtil.e("PlayTimeSetlActivity.java", "initData(行数：76)-->>[]" + e);
        }
    }

    @Override
    protected void setupInjector() {

    }

    @OnClick({R.id.submit_btn, R.id.back_btn, R.id.start_time_btn, R.id.stop_time_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                // The checks run in field order, so only the first empty field is reported. They
                // test the displayed text, not a stored timestamp.
                if (MyCommonUtil.isEmpty(startTimeTv)) {
                    showShortToast("请先选择开始时间");
                }else if(MyCommonUtil.isEmpty(stopTimeTv)) {
                    showShortToast("请先选择结束时间");
                }else {
                    // This is the same null test as in initData, so the request sent always
                    // matches the title shown.
                    if(termInfo==null){
                        addTerm();
                    }else{
                        updateTerm();
                    }
                }
                break;
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.start_time_btn: {
                TimePickerDialog dialogStart = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                startTimeTv.setText(DateUtil.getStrTime(DateUtil.FORMAT_YMD, millseconds));
                                // Any newly picked start clears the stop day, so the stop must be
                                // chosen again and checked against the new start.
                                stopTimeTv.setText("");
                            }
                        })
                        .setCancelStringId("" + this.getText(R.string.cancel))
                        .setSureStringId("" + this.getText(R.string.submit))
                        .setTitleStringId("开始时间")
                        .setHourText("" + this.getText(R.string.hour))
                        .setMinuteText("" + this.getText(R.string.min))
                        .setCyclic(false)
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.colorAccent))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.text_hint))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorAccent))
                        .setWheelItemTextSize(12)
                        .build();
                // Both pickers share this fragment tag, open at the current time, and offer year,
                // month and day only.
                dialogStart.show(getSupportFragmentManager(), "hour_minute");
            }
            break;
            case R.id.stop_time_btn: {
                TimePickerDialog dialogStop = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                // A stop day cannot be set before a start exists, because the
                                // comparison below parses the start text.
                                if(MyCommonUtil.isEmpty(startTimeTv)){
                                    showShortToast("请先选择开始时间");
                                }else{
                                    // The start text holds only a day, so " 01:01" is appended to
                                    // give the parser a time. A picked stop on a day before the
                                    // start yields fewer milliseconds and is rejected with a
                                    // toast, and the stop field keeps its previous value.
                                    if(millseconds<DateUtil.getStringToDate(MyCommonUtil.getTextString(startTimeTv) + " 01:01")){
                                        showShortToast("结束时间应比开始时间晚");
                                    }else{
                                        stopTimeTv.setText(DateUtil.getStrTime(DateUtil.FORMAT_YMD, millseconds));
                                    }
                                }
                            }
                        })
                        .setCancelStringId("" + this.getText(R.string.cancel))
                        .setSureStringId("" + this.getText(R.string.submit))
                        .setTitleStringId("结束时间")
                        .setHourText("" + this.getText(R.string.hour))
                        .setMinuteText("" + this.getText(R.string.min))
                        .setCyclic(false)
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.colorAccent))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.text_hint))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorAccent))
                        .setWheelItemTextSize(12)
                        .build();
                dialogStop.show(getSupportFragmentManager(), "hour_minute");
            }
            break;
            default:
                break;
        }
    }

    private void addTerm(){
        // The body is an outer object holding a request code and an "object" field. That field
        // carries the term fields serialized as a JSON string, not as a nested object, with the
        // dates sent as the displayed year-month-day text.
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("termStartTime", MyCommonUtil.getTextString(startTimeTv));
            json.put("termEndTime", MyCommonUtil.getTextString(stopTimeTv));
            json.put("schoolId", user.getSchoolId());
            jsonObject.put("requestCode", "ADD_TERM");
            jsonObject.put("object", json.toString());
        }catch (Exception e){
            LogUtil.e("AddCourseActivity.java", "getCourseList(行数：56)-->>[]" + e);
        }
        OkGo.<String>post()
                .tag(this.getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<String>(this) {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        showShortToast("添加成功");
                        // Posting on code 216 lets any subscriber to that code react to the new
                        // term; the toast text goes along as the payload.
                        RxBus.getDefault().postWithCode(216, "添加成功");
                        // The screen closes only on success, so after an error the form stays open
                        // with its values and the user can submit again.
                        finishActivity();
                    }

                    @Override
                    public void onMyError(int code, String errorMsg) {
                        // Shows the error code and message that MyCallback passes to onMyError.
                        showShortToast("错误代码：" + code + "," + errorMsg);
                    }

                });
    }

    private void updateTerm(){
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            // The body is the same as in addTerm plus the id of the term passed in through the
            // intent.
            json.put("id", termInfo.getId());
            json.put("termStartTime", MyCommonUtil.getTextString(startTimeTv));
            json.put("termEndTime", MyCommonUtil.getTextString(stopTimeTv));
            json.put("schoolId", user.getSchoolId());
            jsonObject.put("requestCode", "UPDATE_TERM");
            jsonObject.put("object", json.toString());
        }catch (Exception e){
            LogUtil.e("AddCourseActivity.java", "getCourseList(行数：56)-->>[]" + e);
        }
        OkGo.<String>post()
                .tag(this.getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<String>(this) {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        showShortToast("修改成功");
                        // This uses the same event code as addTerm, so a listener sees adds and
                        // edits alike; only the payload text differs.
                        RxBus.getDefault().postWithCode(216, "修改成功");
                        finishActivity();
                    }

                    @Override
                    public void onMyError(int code, String errorMsg) {
                        showShortToast("错误代码：" + code + "," + errorMsg);
                    }

                });
    }
}
