/*
 * Lets the user pick a start and an end clock time (hours and minutes) for a video and submits
 * them through the injected presenter. setupInjector fills `presenter`, which initData then calls
 * after reading the video and its list position from the launching Intent. Both pickers write
 * HH:mm text into their TextViews, and submit passes both with ":00" seconds appended to
 * presenter.addTime. When the presenter reports success, addTimeSuccess posts the position and the
 * returned switch on RxBus under code 202, then closes the screen.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerPlayTimeSetComponent;
import com.example.feng.mylovelookbaby.inject.module.PlayTimeSetModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl.PlayTimeSetContract;
import com.example.feng.mylovelookbaby.mvp.model.PlayTimeSetData;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.mvp.model.VideoManagerSwitch;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * 播放时间设置
 */

public class PlayTimeSetlActivity extends BaseActivity implements PlayTimeSetContract.View {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.start_time_btn)
    RelativeLayout startTimeBtn;
    @BindView(R.id.stop_time_tv)
    TextView stopTimeTv;
    @BindView(R.id.stop_time_btn)
    RelativeLayout stopTimeBtn;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    @Inject
    PlayTimeSetContract.Presenter presenter;
    /**
     * Comes from the "videoInfo" Intent extra and is null if that extra is absent; it is passed
     * unchanged to presenter.addTime.
     */
    VideoInfo videoInfo;//视频信息
    int year;//年

    @Override
    protected int setRootViewId() {
        return R.layout.activity_play_time_set;
    }

    @Override
    public void initData() {
        try {
            titleTv.setText(R.string.add_time_control);

            //年
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);

            // Reading the extra before presenter.initData means the video is already set if the
            // presenter calls back into this view.
            videoInfo = (VideoInfo) getIntent().getSerializableExtra("videoInfo");

            // Defaults to 0 when no "position" extra is present; it is only echoed back in the
            // RxBus event so the receiver can find the edited item.
            position = getIntent().getIntExtra("position",0);

            presenter.initData();
        } catch (Exception e) {
            LogUtil.e("PlayTimeSetlActivity.java", "initData(行数：76)-->>[]" + e);
        }
    }

    int position;

    @Override
    protected void setupInjector() {
        DaggerPlayTimeSetComponent.builder().playTimeSetModule(new PlayTimeSetModule(this)).build().inject(this);
    }

    @OnClick({R.id.back_btn, R.id.start_time_btn, R.id.stop_time_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.submit_btn:
                // The start time is checked before the end time, so the user is told about the
                // first missing field.
                if (MyCommonUtil.isEmpty(startTimeTv)) {
                    showShortToast("请先选择开始时间");
                } else if (MyCommonUtil.isEmpty(stopTimeTv)) {
                    showShortToast("请先选择结束时间");
                } else {
                    // The pickers only give hours and minutes, so seconds are appended, e.g.
                    // "08:30" becomes "08:30:00".
                    presenter.addTime(videoInfo, MyCommonUtil.getTextString(startTimeTv) + ":00", MyCommonUtil.getTextString(stopTimeTv) + ":00");
                }
                break;
            case R.id.start_time_btn://开始时间
                TimePickerDialog dialogStart = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                startTimeTv.setText(DateUtil.getStrTime(DateUtil.FORMAT_HM, millseconds));
                                // Choosing a new start clears the end time, because the end was
                                // only checked against the previous start; the user must pick it
                                // again.
                                stopTimeTv.setText("");
                            }
                        })
                        .setCancelStringId(getText(R.string.cancel) + "")
                        .setSureStringId(getText(R.string.submit) + "")
                        .setTitleStringId("开始时间")
                        .setHourText(getText(R.string.hour) + "")
                        .setMinuteText(getText(R.string.min) + "")
                        .setCyclic(false)
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.colorAccent))
                        .setType(Type.HOURS_MINS)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.text_hint))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorAccent))
                        .setWheelItemTextSize(12)
                        .build();
                // Both dialogs use the same fragment tag "hour_minute".
                dialogStart.show(getSupportFragmentManager(), "hour_minute");
                break;
            case R.id.stop_time_btn://结束时间
                TimePickerDialog dialogStop = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                // An end time cannot be accepted until a start exists, because the
                                // check below is made against the start text.
                                if (MyCommonUtil.isEmpty(startTimeTv)) {
                                    showShortToast("请先选择开始时间");
                                } else if (millseconds - DateUtil.getStringToDate(DateUtil.getDay(millseconds) + " " + MyCommonUtil.getTextString(startTimeTv)) < 1000) {
                                    showShortToast("结束时间应比开始时间晚");
                                } else {
                                    stopTimeTv.setText(DateUtil.getStrTime(DateUtil.FORMAT_HM, millseconds));
                                }
                            }
                        })
                        .setCancelStringId(getText(R.string.cancel) + "")
                        .setSureStringId(getText(R.string.submit) + "")
                        .setTitleStringId("结束时间")
                        .setHourText(getText(R.string.hour) + "")
                        .setMinuteText(getText(R.string.min) + "")
                        .setCyclic(false)
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.colorAccent))
                        .setType(Type.HOURS_MINS)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.text_hint))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorAccent))
                        .setWheelItemTextSize(12)
                        .build();

                dialogStop.show(getSupportFragmentManager(), "hour_minute");
                break;
            default:
                break;
        }
    }

    @Override
    public void addTimeSuccess(VideoInfo item, VideoManagerSwitch videoManagerSwitch) {
        showShortToast("添加成功");
        // Subscribers listening for code 202 receive the position read in initData together with
        // the switch the presenter returned.
        RxBus.getDefault().postWithCode(202, new PlayTimeSetData(position, videoManagerSwitch));
        finishActivity();
    }
}
