/*
 * Shows a recorded stretch of one channel and lets the user label a sub-range of it. The screen
 * reads a VideoInfo and begin and end strings from its Intent. It then requests the type list and
 * the playback address, and starts the VLC view five seconds after the address arrives. Two lazily
 * built time pickers, bounded by the incoming times, edit the start and stop texts. Confirm checks
 * the name, the type and a range of 1 second to 30 minutes, then posts a LABEL request, while the
 * inner MediaControl turns player events into status text.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.MediaController;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.mvp.model.VideoTypeInfo;
import com.example.feng.mylovelookbaby.mvp.ui.init.MainActivity;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.dialog.PromptButton;
import com.example.uilibrary.dialog.PromptButtonListener;
import com.example.uilibrary.dialog.PromptDialog;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.text.ParseException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.videolan.vlc.VlcVideoView;
import org.videolan.vlc.listener.MediaListenerEvent;

/**
 * 调阅视频编辑
 */
public class VideoReplayDetailActivity extends BaseActivity {
    /**
     * Sent as the streamMode field of the playback-address request.
     */
    private static final String STREAM_MODE="1";
    @BindView(R.id.player)
    VlcVideoView player;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.stop_time_tv)
    TextView stopTimeTv;
    @BindView(R.id.edt_name)
    EditText edtName;//视频别名
    @BindView(R.id.tv_type)
    TextView tvType;//视频类型
    @BindView(R.id.tv_cut_time)
    TextView tvCutTime;
    /**
     * Rebuilt on each successful type request, one button per returned type in list order; stays
     * null when the server returns no types.
     */
    private PromptButton buttons[];
    private List<VideoTypeInfo> typeList;
    private PromptDialog promptDialog;
    /**
     * Null until the user taps a type button; confirm refuses to upload while it is null.
     */
    private VideoTypeInfo selectType;
    /**
     * Both pickers are created on first tap and then reused, so their bounds are read from
     * beginTime and endTime only once.
     */
    private TimePickerDialog startDialog;
    private TimePickerDialog endDialog;
    private MediaControl mediaControl;
    /**
     * Static, so every instance of this screen shares it; onDestroy removes only this instance's
     * pending start.
     */
    public static Handler mHandler = new Handler();
    /**
     * Kept so onDestroy can cancel a playback start that has not fired yet.
     */
    private Runnable playRunnable;
    private VideoInfo videoInfo;
    /**
     * Strings in the "yyyy:MM:dd HH:mm:ss" form parsed below; they fill the two text views and
     * bound the pickers.
     */
    private String beginTime;//开始时间
    private String endTime;//结束时间
    @Override
    protected int setRootViewId() {
        return R.layout.activity_video_replay_detail;
    }

    @Override
    protected void initData() {
        titleTv.setText("录像回放");
        Intent intent=getIntent();
        // If this extra is missing, videoInfo is null and getVideoUrl sends nothing and shows no
        // progress.
        videoInfo=(VideoInfo)intent.getSerializableExtra("VideoInfo");
        beginTime=intent.getStringExtra("beginTime");
        endTime=intent.getStringExtra("endTime");
        startTimeTv.setText(beginTime);
        stopTimeTv.setText(endTime);
        mediaControl = new MediaControl();
        player.setMediaListenerEvent(mediaControl);
        // Both requests start here and each calls showProgress. The type list clears the progress
        // when it returns, and the playback address clears it at its delayed start or on failure.
        getVideoType();
        getVideoUrl();
    }

    /**
     * Sends the incoming begin and end as the playback window, with the channel and service code
     * taken from videoInfo.
     */
    private void getVideoUrl() {
        // 请求录像回放地址
        if (null != videoInfo) {
            try {
                showProgress("获取视频信息..");
                // If either string fails to parse, its value stays null; JSONObject.put with a
                // null value removes the key, so the request goes out without that field.
                String beginTimeBefore=null;
                String endTimeBefore=null;
                try {
                    // Parses the text to epoch milliseconds, then sends the string
                    // DateUtil.getMillonCopy returns for that value.
                    beginTimeBefore=DateUtil.getMillonCopy(DateUtil.getStrTime(
                            "yyyy:MM:dd HH:mm:ss",beginTime).getTime());
                    endTimeBefore=DateUtil.getMillonCopy(DateUtil.getStrTime(
                            "yyyy:MM:dd HH:mm:ss",endTime).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("requestCode", "GET_PLAY_RECORD_URL");
                jsonObject.put("channelId", videoInfo.getChannelId());
                jsonObject.put("beginTime",beginTimeBefore);
                jsonObject.put("endTime", endTimeBefore);
                jsonObject.put("serviceCode", videoInfo.getServiceCode());
                jsonObject.put("streamMode", STREAM_MODE);
                OkGo.post()
                        .upJson(jsonObject)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // An empty body, or a body without "result_data", stops the
                                // progress and shows a message with no player started.
                                if (!TextUtils.isEmpty(s)) {
                                    try {
                                        // getString throws JSONException when the key is missing
                                        // or null, which routes to the failure branch below.
                                        final String url = new JSONObject(s).getString("result_data");
                                        // 延时5秒后开始播放
                                        playRunnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                //此界面加载结束
                                                stopProgress();
                                                player.startPlay(url);
                                            }
                                        };
                                        // Leaving the screen within these 5000 ms lets onDestroy
                                        // remove this runnable, so the start never runs.
                                        mHandler.postDelayed(playRunnable, 5000);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        stopProgress();
                                        showShortToast("获取视频信息失败");
                                    }
                                } else {
                                    stopProgress();
                                    showShortToast("获取视频信息失败");
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // A failed request clears the progress shown by getVideoUrl and
                                // leaves the player idle.
                                stopProgress();
                                showShortToast("获取视频信息失败");
                            }
                        });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    protected void setupInjector() {

    }

    @Override
    protected void onDestroy() {
        // Null when no address came back, in which case nothing was posted.
        if (null != playRunnable) {
            mHandler.removeCallbacks(playRunnable);
        }
        super.onDestroy();
    }


    @OnClick({R.id.back_btn, R.id.start_time_btn, R.id.stop_time_btn, R.id.rl_type, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.start_time_btn://开始时间
                // If the begin string cannot be parsed, the builder throws, startDialog stays null
                // and nothing shows; the next tap tries again.
                if (null == startDialog) {
                    try {
                        startDialog = new TimePickerDialog.Builder()
                                .setCallBack(new OnDateSetListener() {
                                    @Override
                                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                        // Only the start text changes here; the stop text is not
                                        // rechecked, which is why confirm repeats the range check.
                                        startTimeTv.setText(DateUtil.getStrTime("yyyy:MM:dd HH:mm:ss",millseconds));
                                    }
                                })
                                .setCancelStringId(getText(R.string.cancel) + "")
                                .setSureStringId(getText(R.string.submit) + "")
                                .setTitleStringId("开始时间")
                                .setHourText(getText(R.string.hour) + "")
                                .setMinuteText(getText(R.string.min) + "")
                                .setYearText(getText(R.string.year) + "")
                                .setMonthText(getText(R.string.month) + "")
                                .setDayText(getText(R.string.day) + "")
                                .setCyclic(false)
                                .setMinMillseconds(DateUtil.getStrTime("yyyy:MM:dd HH:mm:ss",beginTime).getTime())
                                .setCurrentMillseconds(System.currentTimeMillis())
                                .setThemeColor(getResources().getColor(R.color.colorAccent))
                                .setType(Type.MONTH_DAY_HOUR_MIN)
                                .setWheelItemTextNormalColor(getResources().getColor(R.color.text_hint))
                                .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorAccent))
                                .setWheelItemTextSize(12)
                                .build();
                    } catch (ParseException e) {
                        Log.e("111", "onViewClicked: R.id.start_time_btn:startDialog异常" + e);
                    }
                }

                if (null != startDialog) {
                    startDialog.show(getSupportFragmentManager(), "年月日时分");
                }
                break;
            case R.id.stop_time_btn://结束时间
                // Built once like the start picker; a parse failure leaves it null and the next
                // tap retries.
                if (null == endDialog) {
                    try {
                        endDialog = new TimePickerDialog.Builder()
                                .setCallBack(new OnDateSetListener() {
                                    @Override
                                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                        if (MyCommonUtil.isEmpty(startTimeTv)) {
                                            showShortToast("请先选择开始时间");
                                        } else {
                                            // Difference in milliseconds between the picked end
                                            // and the start text, parsed back by
                                            // DateUtil.getStringToDateCopy.
                                            long length = millseconds - DateUtil.getStringToDateCopy(MyCommonUtil.getTextString(startTimeTv));
                                            // Anything under one second, including an end equal to
                                            // the start, is refused and the stop text keeps its
                                            // old value.
                                            if (length < 1000) {
                                                showShortToast("结束时间应比开始时间晚");
                                            } else {
                                                //半个小时
                                                if (length > 60 * 1000 * 30) {
                                                    showShortToast("视频长度不能超过30分钟");
                                                } else {
                                                    stopTimeTv.setText(DateUtil.getStrTime("yyyy:MM:dd HH:mm:ss",millseconds));
                                                }
                                            }

                                        }
                                    }
                                })
                                .setCancelStringId(getText(R.string.cancel) + "")
                                .setSureStringId(getText(R.string.submit) + "")
                                .setTitleStringId("结束时间")
                                .setHourText(getText(R.string.hour) + "")
                                .setMinuteText(getText(R.string.min) + "")
                                .setYearText(getText(R.string.year) + "")
                                .setMonthText(getText(R.string.month) + "")
                                .setDayText(getText(R.string.day) + "")
                                .setCyclic(false)
                                .setCurrentMillseconds(System.currentTimeMillis())
                                .setMaxMillseconds(DateUtil.getStrTime("yyyy:MM:dd HH:mm:ss",endTime).getTime())
                                .setThemeColor(getResources().getColor(R.color.colorAccent))
                                .setType(Type.MONTH_DAY_HOUR_MIN)
                                .setWheelItemTextNormalColor(getResources().getColor(R.color.text_hint))
                                .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorAccent))
                                .setWheelItemTextSize(12)
                                .build();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (null != endDialog) {
                    endDialog.show(getSupportFragmentManager(), "年月日时分");
                }
                break;
            case R.id.rl_type://视频类型
                // buttons is null both before the type reply arrives and after a reply with no
                // types, so both cases show this same toast.
                if (null != buttons) {
                    if (null == promptDialog) {
                        // Created on first use and reused for every later sheet.
                        promptDialog = new PromptDialog(this);
                    }
                    promptDialog.showAlertSheet("类型", true, buttons);
                } else {
                    showShortToast("网络不佳，无法获取类型信息");
                }
                break;
            case R.id.confirm_btn:
                // Checks run in this order and stop at the first failure, so a tap shows at most
                // one toast.
                if (MyCommonUtil.isEmpty(edtName)) {
                    showShortToast("请填写名称");
                } else if (null == selectType) {
                    showShortToast("请选择类型");
                } else if (MyCommonUtil.isEmpty(startTimeTv)) {
                    showShortToast("请先选择开始时间");
                } else if (MyCommonUtil.isEmpty(stopTimeTv)) {
                    showShortToast("请先选择结束时间");
                } else {
                    // Same rule as the end picker, at least 1000 ms and at most 1,800,000 ms; it
                    // is checked again because the start text can change after the end was picked.
                    long length = DateUtil.getStringToDateCopy(MyCommonUtil.getTextString(stopTimeTv))
                            - DateUtil.getStringToDateCopy(MyCommonUtil.getTextString(startTimeTv));
                    if (length < 1000) {
                        showShortToast("结束时间应比开始时间晚");
                    } else {
                        //半个小时
                        if (length > 60 * 1000 * 30) {
                            showShortToast("视频长度不能超过30分钟");
                        } else {
                            upload();
                        }
                    }

                }
                break;

            default:
                break;
        }
    }

    /**
     * Only the request code is sent; MyCallback parses the reply into the list that fills the type
     * sheet.
     */
    private void getVideoType() {
        // 请求视频类型列表
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "GET_VIDEOTYPES_LIST");
        } catch (Exception e) {
            LogUtil.e("VideoUploadActivity.java", "getVideoType(行数：144)-->>[]" + e);
        }
        // Cleared by the stopProgress call in onSuccess below.
        showProgress("获取视频类型");
        OkGo.post()
                .upJson(jsonObject)
                .execute(new MyCallback<List<VideoTypeInfo>>(VideoReplayDetailActivity.this) {
                    @Override
                    public void onSuccess(List<VideoTypeInfo> videoTypeInfos, Call call, Response response) {
                        // Stored even when null or empty; the type row reads only the buttons
                        // built below.
                        typeList = videoTypeInfos;
                        stopProgress();
                        int length = null != videoTypeInfos ? videoTypeInfos.size() : 0;
                        if (null != videoTypeInfos && length > 0) {
                            // With three types, buttons[0] to buttons[2] each capture their own
                            // typeInfo through the final local.
                            buttons = new PromptButton[length];
                            for (int i = 0; i < length; i++) {
                                final VideoTypeInfo typeInfo = videoTypeInfos.get(i);
                                // Tapping a button shows its name in tvType and makes that type
                                // the selection that upload sends.
                                buttons[i] = new PromptButton(typeInfo.getName(), new PromptButtonListener() {
                                    @Override
                                    public void onClick(PromptButton button) {
                                        tvType.setText(typeInfo.getName());
                                        selectType = typeInfo;
                                    }
                                });
                            }

                        }
                    }
                });
    }


    /**
     * 上传信息
     */
    private void upload() {
        // Called only from confirm after every check passes, so selectType and both time texts are
        // set by then.
        try {

            // Only the school id of the stored user goes into the payload.
            User user = PreferencesUtil.getUser();
            JSONObject object = new JSONObject();
            object.put("schoolId", user.getSchoolId());
            // The times come from the two text views, not from beginTime and endTime, so the
            // labelled range is the one the user picked; a ParseException is caught below and
            // nothing is sent.
            object.put("startTime", DateUtil.getMillonCopy(
                    DateUtil.getStrTime("yyyy:MM:dd HH:mm:ss",
                            startTimeTv.getText().toString()).getTime()));
            object.put("endTime", DateUtil.getMillonCopy
                    (DateUtil.getStrTime("yyyy:MM:dd HH:mm:ss",
                            stopTimeTv.getText().toString()).getTime()));
            // The empty-string prefix makes the id go out as a JSON string.
            object.put("typeId", "" + selectType.getId());
            object.put("typeName", selectType.getName());
            object.put("channelId", videoInfo.getChannelId());
            object.put("content", edtName.getText().toString());
            object.put("serviceCode", videoInfo.getServiceCode());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("requestCode", "LABEL");
            // The label fields travel as one JSON string under "object", not as a nested object.
            jsonObject.put("object", object.toString());

            OkGo.post()
                    .upJson(jsonObject)
                    .execute(new MyCallback<String>(VideoReplayDetailActivity.this) {
                        // On success the app shows the toast, returns to MainActivity and closes
                        // this screen; an error reply is shown and the screen stays open.
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            showShortToast("发布成功");
                            openActivity(MainActivity.class);
                            finish();
                        }


                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * media controller.
     */
    public class MediaControl implements MediaController.MediaPlayerControl, MediaListenerEvent {
        /**
         * Gates the delayed frame grab: start() and a loading player set it, while error and stop
         * events clear it, and the grab reads it again when it runs.
         */
        boolean isShotEnabled = true;

        @Override
        public void start() {
            isShotEnabled = true;
            player.start();
        }

        @Override
        public void pause() {
            player.pause();
        }

        /**
         * The player's long values are cast to int to fit the MediaPlayerControl contract.
         */
        @Override
        public int getDuration() {
            return (int) player.getDuration();
        }

        @Override
        public int getCurrentPosition() {
            return (int) player.getCurrentPosition();
        }

        @Override
        public void seekTo(int pos) {
            player.seekTo(pos);
        }

        @Override
        public boolean isPlaying() {
            return player.isPlaying();
        }

        @Override
        public int getBufferPercentage() {
            return player.getBufferPercentage();
        }

        /**
         * Pausing is offered only once the player reports it is prepared.
         */
        @Override
        public boolean canPause() {
            return player.isPrepare();
        }

        @Override
        public boolean canSeekBackward() {
            return true;
        }

        @Override
        public boolean canSeekForward() {
            return true;
        }

        @Override
        public int getAudioSessionId() {
            return 0;
        }

        @Override
        public void eventPlay(boolean isPlaying) {
        }

        @Override
        public void eventBuffing(float buffing, boolean show) {
            // show is true while buffering; the percentage is truncated, so 42.7 appears as 缓冲42%.
            if (show) {
                // 开始缓冲
                info.setVisibility(View.VISIBLE);
                info.setText("缓冲" + (int) buffing + "%");
            } else {
                // 结束缓冲
                info.setText("播放中");
                info.setVisibility(View.GONE);

                try {
                    // A grab is scheduled only when the stored frame time is more than 3,600,000
                    // ms older than now; with a frame time of 09:00 and a clock of 10:30 it runs,
                    // and at 09:45 it does not.
                    if ((player != null && videoInfo != null)
                            && videoInfo.getFrameAddressTime() < System.currentTimeMillis() - 3600000) {
                        // 1小时更新截图
                        player.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (isShotEnabled && player != null && videoInfo != null) {
                                        // 此处获取截图
                                        boolean flag = player.isDrawingCacheEnabled();
                                        player.setDrawingCacheEnabled(true);
                                        player.buildDrawingCache();
                                        player.getBitmap();
                                        player.setDrawingCacheEnabled(flag);
                                    }
                                } catch (Exception e) {
                                    LogUtil.e("MediaControl.java", "run(行数：160)-->>[]" + e);
                                }
                            }
                        }, 5000);
                    }
                } catch (Exception e) {
                    LogUtil.e("MediaControl.java", "eventPlay(行数：147)-->>[isPlaying]" + e);
                }
            }
        }

        @Override
        public void eventPlayInit(boolean openClose) {
            // Only the opening case is handled; a false value leaves the info text as it was.
            if (openClose) {
                // 开始加载
                info.setVisibility(View.VISIBLE);
                info.setText("加载中");
                isShotEnabled = true;
            }
        }

        @Override
        public void eventError(int error, boolean show) {
            // Every error code disables grabs, including codes the switch ignores.
            isShotEnabled = false;
            switch (error) {
                // Code 1 keeps the info view visible with a retry message; codes other than 1 and
                // 2 leave the text unchanged.
                case 1:
                    info.setVisibility(View.VISIBLE);
                    info.setText("无法解析视频，请重试");
                    break;

                case 2:
                    // 播放结束，没有错误
                    info.setVisibility(View.VISIBLE);
                    info.setText("播放结束");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void eventStop(boolean isPlayError) {
            // A stop always shows the info view, with 播放错误 after an error and 播放结束 otherwise.
            info.setVisibility(View.VISIBLE);
            info.setText(isPlayError ? "播放错误" : "播放结束");
            isShotEnabled = false;
        }
    }
}
