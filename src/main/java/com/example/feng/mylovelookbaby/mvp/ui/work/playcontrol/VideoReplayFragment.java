/*
 * Shows a two-column grid of the devices for the stored user's school, fetched by a JSON POST,
 * with a start-time row and an end-time row placed above the items as header views. The start time
 * is seeded with the current moment during setup. Each picker writes its formatted choice into its
 * own text view, and the end picker turns down any time less than one second after the start.
 * Tapping a device checks the range again and opens the replay detail screen with the device and
 * both time strings. A pull-to-refresh repeats the fetch, and responses that arrive after the view
 * is torn down are dropped.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.support.adapter.VideoControlAdapter;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists devices for the user's school in a two-column grid, with start and end time pickers added
 * as header rows above the items; tapping a device opens VideoReplayDetailActivity for the chosen time range.
 */
public class VideoReplayFragment extends BaseFragment {

    /**
     * Kept from onCreateView so that onDestroyView can release the bound views; unbinding sets
     * frefreshLayout back to null.
     */
    Unbinder unbinder;
    /**
     * Built on the first tap and reused afterwards, so its callback and its starting time are the
     * ones from that first build; endDialog follows the same pattern.
     */
    private TimePickerDialog startDialog;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    private FRefreshManager manager;
    /**
     * The chosen range exists only as text in the display pattern; the end picker and the item
     * click parse these strings back to compare them.
     */
    private TextView startTimeTv,stopTimeTv;
    /**
     * One listener serves both header buttons and tells them apart by view id.
     */
    private View.OnClickListener listener;
    private TimePickerDialog endDialog;
    private VideoControlAdapter adapter;

    @Override
    protected boolean initIsWithViewPager() {
        return true;
    }


    @Override
    protected void setupInjector() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to follow the base inflation, because ButterKnife looks up the refresh
        // layout inside the returned root view.
        View rootView = super.onCreateView(inflater,container,savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    protected int initView() {
        return R.layout.fragment_video_replay;
    }

    @Override
    protected void initData() {
        adapter = new VideoControlAdapter(this);
        View endView = View.inflate(getActivity(), R.layout.view_end_time, null);
        stopTimeTv = endView.findViewById(R.id.stop_time_tv);
        View stopbtn = endView.findViewById(R.id.stop_time_btn);
        View startView = View.inflate(getActivity(), R.layout.view_start_time,null);
        View startbtn = startView.findViewById(R.id.start_time_btn);
        startTimeTv =startView.findViewById(R.id.start_time_tv);
        // Seeding the start here means only the end has to be picked before a device can be
        // opened.
        startTimeTv.setText(DateUtil.getStrTime("yyyy:MM:dd HH:mm:ss", new Date().getTime()));
        listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()){
                case R.id.start_time_btn://选取起始时间按钮点击
                    if (startDialog == null) {
                        startDialog = new TimePickerDialog.Builder()
                                .setCallBack(new OnDateSetListener() {
                                    @Override
                                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                        // This replaces the start without re-checking any end
                                        // already shown; the item click repeats the ordering
                                        // check, so a start moved past the end is still caught
                                        // there.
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
                                .setCurrentMillseconds(System.currentTimeMillis())
                                .setThemeColor(getResources().getColor(R.color.colorAccent))
                                .setType(Type.MONTH_DAY_HOUR_MIN)
                                .setWheelItemTextNormalColor(getResources().getColor(R.color.text_hint))
                                .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorAccent))
                                .setWheelItemTextSize(12)
                                .build();
                    }
                    // Both pickers are shown under the same fragment tag.
                    startDialog.show(getFragmentManager(),"年月日时分");
                    break;
                case R.id.stop_time_btn://选取截至时间按钮点击
                    if (endDialog == null) {
                        endDialog = new TimePickerDialog.Builder()
                                .setCallBack(new OnDateSetListener() {
                                    @Override
                                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                        if(MyCommonUtil.isEmpty(startTimeTv)){//判断起始时间是否已经选取了
                                            showShortToast("请先选择开始时间");
                                        }else if(millseconds-DateUtil.getStringToDateCopy(MyCommonUtil.getTextString(startTimeTv))<1000){
                                            // Reached when the end minus the parsed start is under
                                            // 1000 ms. For example, a start of 10:00 and an end of
                                            // 10:00 gives 0 and is rejected, while an end of 10:01
                                            // gives 60000 and is accepted. A rejected choice
                                            // leaves the previous end text in place.
                                            showShortToast("结束时间应比开始时间晚");
                                        }else {
                                            stopTimeTv.setText(DateUtil.getStrTime("yyyy:MM:dd HH:mm:ss", millseconds));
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
                                .setThemeColor(getResources().getColor(R.color.colorAccent))
                                .setType(Type.MONTH_DAY_HOUR_MIN)
                                .setWheelItemTextNormalColor(getResources().getColor(R.color.text_hint))
                                .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorAccent))
                                .setWheelItemTextSize(12)
                                .build();
                    }
                    endDialog.show(getFragmentManager(),"年月日时分");
                    break;}
            }
        };
        stopbtn.setOnClickListener(listener);
        startbtn.setOnClickListener(listener);
        // Headers appear in the order they are added, so the start row sits above the end row.
        adapter.addHeaderView(startView);
        adapter.addHeaderView(endView);
        // The first fetch starts before the refresh manager is built; its response only touches
        // the adapter and the layout that is already bound.
        getData();
        // Sets two columns with a spacing of 3 between cells; a refresh only repeats the device
        // fetch.
        manager = new FRefreshManager(getActivity(),adapter,frefreshLayout)
                .setLayoutManager(new MyGridLayoutManager(getContext(),2))
                .spaceDecoration(3)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getData();
                    }
                })
                .build();
        adapter.setOnItemClick(new VideoControlAdapter.OnItemClick() {
            @Override
            public void onItemClick(VideoInfo data, int position) {
                // Only the end is tested for emptiness, because the start holds text from setup
                // onward.
                if(TextUtils.isEmpty(stopTimeTv.getText())){
                    showShortToast("结束时间还未选取");
                }else if((DateUtil.getStringToDateCopy(MyCommonUtil.getTextString(stopTimeTv))-DateUtil.getStringToDateCopy(MyCommonUtil.getTextString(startTimeTv)))<1000){
                    // The range is worked out again from both texts, because the start may have
                    // changed after the end was picked.
                    showShortToast("结束时间应比开始时间晚");
                }
                else {
                    // The raw display strings are passed rather than milliseconds, so the
                    // receiving screen must read the device under "VideoInfo" and the range under
                    // "beginTime" and "endTime".
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("VideoInfo", data);
                    bundle.putString("beginTime", startTimeTv.getText().toString());
                    bundle.putString("endTime", stopTimeTv.getText().toString());
                    openActivity(VideoReplayDetailActivity.class, bundle);
                }
            }

            @Override
            public void onSetOpenTimeClick(VideoInfo data, int position) {
            }

            @Override
            public void onJoinClassClick(VideoInfo data, int position) {
            }
        });
    }

    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode","GET_DEVICES_BY_SCHOOL_ID");
            // If building the body throws, the error is only logged and the request is still sent
            // with whatever fields were put before the failure.
            jsonObject.put("schoolId", PreferencesUtil.getUser().getSchoolId());
        } catch (Exception e) {
            LogUtil.e("RemoteRepositoryImpl.java", "getVideoInfo(行数：84)-->>[classId, tag, callback]" + e);
        }
        OkGo.<List<VideoInfo>>post().upJson(jsonObject).execute(new MyCallback<List<VideoInfo>>() {
            @Override
            public void onSuccess(List<VideoInfo> videoInfos, Call call, Response response) {
                // A response arriving after the view is destroyed is ignored; an empty or null
                // result clears the list and still ends the refresh.
                if (frefreshLayout == null) {
                    return;
                }
                frefreshLayout.refreshComplete();
                adapter.setNewData(videoInfos);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears frefreshLayout, which the null check in the fetch callback relies on to
        // drop late responses.
        unbinder.unbind();
    }

    private void getDataForTime(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("requestCode", "GET_PLAY_RECORD_URL");
            jsonObject.put("channelId", "");
            jsonObject.put("beginTime", startTimeTv.getText().toString());
            jsonObject.put("endTime", stopTimeTv.getText().toString());
            jsonObject.put("sourceType", "0");
            jsonObject.put("streamMode", "1");
            OkGo.<String>post().upJson(jsonObject).execute(new StringCallback() {
                @Override
                public void onSuccess(final String result, Call call, Response response) {

                }

            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
