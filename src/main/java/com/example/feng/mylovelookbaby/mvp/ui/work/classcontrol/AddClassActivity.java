/*
 * Screen for creating or editing one class. It reads the logged-in user from preferences. When a
 * ClassInfo comes in the intent, it fills the form from it. It collects the teacher and device
 * choices that other screens send back over RxBus. The fields type, teacherInfoList and
 * videoInfoList are shared state: the edit prefill, getVideoList and the RxBus subscribers write
 * them, and addClass later reads them to build one ADD_OR_UPDATE_GRADE request. On success it
 * posts code 213 so the class list reloads, then closes itself.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.TeacherInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.OkGo;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddClassActivity extends BaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.grade_type_btn)
    LinearLayout gradeTypeBtn;
    @BindView(R.id.teacher_tv)
    TextView teacherTv;
    @BindView(R.id.teacher_btn)
    LinearLayout teacherBtn;
    @BindView(R.id.device_tv)
    TextView deviceTv;
    @BindView(R.id.device_btn)
    LinearLayout deviceBtn;
    /**
     * Class being edited, or null when adding; addClass only puts an id in the request when this
     * is set, which is what separates an update from an add.
     */
    ClassInfo classInfo;
    /**
     * Class type labels from resources; the array depends on the user's school type, where
     * schoolType 2 picks SZClassType and anything else picks ClassType.
     */
    List<String> typeList = new ArrayList<>();
    /**
     * One-based index into typeList, so type 3 shows typeList.get(2); it stays 0 until a type is
     * loaded from classInfo or picked in the dialog.
     */
    int type;
    User user;

    /**
     * Selected teachers, written by the edit prefill and the code-20 subscriber, and read by
     * addClass to build teacherIds.
     */
    List<TeacherInfo> teacherInfoList;
    /**
     * Selected devices, written by getVideoList and the code-19 subscriber, and sent by addClass
     * as object1.
     */
    List<VideoInfo> videoInfoList;

    @Override
    protected void setupInjector() {

    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_add_class;
    }

    @Override
    protected void initData() {
        PreferencesUtil preferenceUtil = new PreferencesUtil(this);
        user = preferenceUtil.getUser();
        // Without a stored user id the session is treated as expired and none of the form setup
        // below runs.
        if (user == null || MyCommonUtil.isEmpty(user.getId())) {
            loginOutTime();
            return;
        }
        if(user.getSchoolType()==2){
            typeList = Arrays.asList(getResources().getStringArray(R.array.SZClassType));
        }else{
            typeList = Arrays.asList(getResources().getStringArray(R.array.ClassType));
        }
        // The key matches the extra that ClassControlListActivity puts when an item is tapped; a
        // plain add opens this screen without it.
        classInfo = (ClassInfo) getIntent().getSerializableExtra("classInfo");
        if (classInfo == null) {
            titleTv.setText("添加班级");
        } else {
            titleTv.setText("修改班级");
            type = classInfo.getType();
            nameEdit.setText(classInfo.getName());
            // The stored type is one-based, hence the minus one when looking up its label.
            typeTv.setText(typeList.get(type - 1));
            if (!MyCommonUtil.isEmpty(classInfo.getTeachers())) {
                teacherInfoList = classInfo.getTeachers();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < teacherInfoList.size(); i++) {
                    stringBuilder.append(teacherInfoList.get(i).getTeacherName() + ",");
                }
                // Drops the trailing comma, so teachers A and B show as "A,B".
                if (stringBuilder.length() > 0)
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                teacherTv.setText(stringBuilder);
            }
            // Device names load asynchronously by class id; deviceTv stays blank until that
            // response arrives.
            getVideoList();
        }
        // devices picked in DeviceListActivity
        RxBus.getDefault().toObservableWithCode(19, List.class).compose(RxLifecycle.bind(this).withObservable()).subscribe(new Consumer<List>() {
            @Override
            public void accept(@NonNull List list) throws Exception {
                // Each event replaces the whole selection rather than merging it, and an empty or
                // null list clears the label.
                videoInfoList = (List<VideoInfo>) list;
                if (MyCommonUtil.isEmpty(videoInfoList)) {
                    deviceTv.setText("");
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < videoInfoList.size(); i++) {
                        stringBuilder.append(videoInfoList.get(i).getChannelName() + ",");
                    }
                    if (stringBuilder.length() > 0)
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    deviceTv.setText(stringBuilder);
                }
            }
        });
        // teachers picked in TeacherSelectListActivity
        RxBus.getDefault().toObservableWithCode(20, List.class).compose(RxLifecycle.bind(this).withObservable()).subscribe(new Consumer<List>() {
            @Override
            public void accept(@NonNull List list) throws Exception {
                // Same replace-not-merge rule as the device subscriber; this list later becomes
                // the teacherIds field.
                teacherInfoList = (List<TeacherInfo>) list;
                if (MyCommonUtil.isEmpty(teacherInfoList)) {
                    teacherTv.setText("");
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < teacherInfoList.size(); i++) {
                        stringBuilder.append(teacherInfoList.get(i).getTeacherName() + ",");
                    }
                    if (stringBuilder.length() > 0)
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    teacherTv.setText(stringBuilder);
                }
            }
        });
    }

    /**
     * Fetches the devices bound to classInfo's id, so it only works in edit mode. On success the
     * list is stored both in videoInfoList, for addClass, and on classInfo, so DeviceListActivity
     * later receives it inside the serialized classInfo. A null response leaves the label empty
     * and sets videoInfoList to null.
     */
    private void getVideoList() {
        try {
            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("requestCode", "GET_VIDEO_BY_GRADEID");
            jsonRequest.put("gradeId", classInfo.getId());
            OkGo.<List<VideoInfo>>post().upJson(jsonRequest).execute(new MyCallback<List<VideoInfo>>() {
                @Override
                public void onSuccess(List<VideoInfo> videoInfos, Call call, Response response) {
                    StringBuilder channelNames = new StringBuilder();
                    if (videoInfos != null) {
                        for (int i = 0, size = videoInfos.size(); i < size; i++) {
                            channelNames.append(videoInfos.get(i).getChannelName()).append(",");
                        }
                        if (channelNames.length() > 0) {
                            channelNames.deleteCharAt(channelNames.length() - 1);
                        }
                    }
                    videoInfoList = videoInfos;
                    classInfo.setVideos(videoInfos);
                    deviceTv.setText(channelNames.toString());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.submit_btn, R.id.back_btn, R.id.grade_type_btn, R.id.teacher_btn, R.id.device_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                // The name is checked first, then the type label; the request is only sent when
                // both are non-empty.
                if (MyCommonUtil.isEmpty(nameEdit)) {
                    showShortToast("请填写班级名");
                } else if (MyCommonUtil.isEmpty(typeTv)) {
                    showShortToast("请选择班级类型");
                } else {
                    addClass();
                }
                break;
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.grade_type_btn:
                new ShowDialogUtil(AddClassActivity.this).showDialog("", typeList, null, new OnDialogSelectListener.OnSelectListener() {
                    @Override
                    public void onSelectListener(int position) {
                        LogUtil.e("AddBabyActivity.java", "onSelectListener(行数：173)-->>[position]" + position);
                        // Dialog positions are taken as one-based: position 1 shows typeList index
                        // 0 and stores type 1, and position 0 changes nothing.
                        if (position > 0) {
                            typeTv.setText(typeList.get(position - 1));
                            type = position;
                        }
                    }
                });
                break;
            case R.id.teacher_btn:
                Bundle bundleTeacher = new Bundle();
                // The class, null when adding, is passed under "data"; the chosen teachers come
                // back on RxBus code 20.
                bundleTeacher.putSerializable("data", classInfo);
                openActivity(TeacherSelectListActivity.class, bundleTeacher);
                break;
            case R.id.device_btn:
                Bundle bundleDevice = new Bundle();
                // This key is lowercase "classinfo", unlike the teacher screen's "data"; the
                // chosen devices come back on RxBus code 19.
                bundleDevice.putSerializable("classinfo", classInfo);
                openActivity(DeviceListActivity.class, bundleDevice);
                break;
        }
    }

    /**
     * Builds a two-level request: the class fields go into an inner object that is sent as a
     * string under "object", while teacher ids and devices sit beside it in the outer request as
     * teacherIds and object1.
     */
    private void addClass() {
        JSONObject jsonRequest = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            if (classInfo != null) {
                jsonObject.put("id", classInfo.getId());
            }
            jsonObject.put("name", MyCommonUtil.getTextString(nameEdit));
            jsonObject.put("type", type);
            // gradeName is the label for the stored one-based type, so type 2 sends
            // typeList.get(1).
            jsonObject.put("gradeName", typeList.get(type - 1));
            jsonObject.put("schoolId", user.getSchoolId());
            jsonObject.put("info", "");
            // Teacher ids are joined with commas, so ids 4 and 9 become "4,9"; the key is left out
            // when no teacher is selected.
            if (!MyCommonUtil.isEmpty(teacherInfoList)) {
                StringBuilder stringBuilder = new StringBuilder();
                for (TeacherInfo teacherInfo : teacherInfoList) {
                    stringBuilder.append(teacherInfo.getId() + ",");
                }
                if (stringBuilder.length() > 0) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    jsonRequest.put("teacherIds", stringBuilder);
                }
            }
            if (!MyCommonUtil.isEmpty(videoInfoList)) {
                JSONArray jsonArray = new JSONArray();
                for (VideoInfo videoInfo : videoInfoList) {
                    JSONObject temp = new JSONObject();
                    temp.put("deviceCode", videoInfo.getDeviceCode());
                    temp.put("channelId", videoInfo.getChannelId());
                    temp.put("channelName", videoInfo.getChannelName());
                    temp.put("status", videoInfo.getStatus());
                    temp.put("frameAddress", videoInfo.getFrameAddress());
                    temp.put("serviceCode", videoInfo.getServiceCode());
                    jsonArray.put(temp);
                }
                // The device array is sent as a JSON string, not as a nested array, in the same
                // way the class fields go under "object".
                jsonRequest.put("object1", jsonArray.toString());
            }
            jsonRequest.put("requestCode", "ADD_OR_UPDATE_GRADE");
            jsonRequest.put("object", jsonObject.toString());

        } catch (Exception e) {
            LogUtil.e("AddBabyPresenter.java", "addBaby(行数：76)-->>[userIcon, babyName, babySex, height, weight, birthDate, type]" + e);
        }
        showProgress();
        // Tagged with getViewTag() so OkGo can address the request by that tag.
        OkGo.<String>post().tag(getViewTag()).upJson(jsonRequest).execute(new MyCallback<String>(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // tells the class list to reload
                RxBus.getDefault().postWithCode(213, "更新了");
                finishActivity();
            }
        });
    }
}
