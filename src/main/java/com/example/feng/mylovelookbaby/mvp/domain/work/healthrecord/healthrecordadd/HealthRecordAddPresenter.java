/*
 * Submits one daily health record for one or more children of the user's default class. initData
 * caches the user and date and, like getData, signals loginOutTime when no logged-in user is
 * stored. addHealthRecord then builds a nested JSON request from the form values and calls
 * addSuccess on the view when the request succeeds. addHealthRecord reads user, so one of the
 * loading methods must run before it.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthrecordadd;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class HealthRecordAddPresenter implements HealthRecordAddContract.Presenter {

    private HealthRecordAddContract.View viewUI;

    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;
    private User user;
    private String curTime;
    private String[] abnormals;

    public HealthRecordAddPresenter(HealthRecordAddContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
        // Reads the same label resource as the selection presenter, so the view must be attached
        // at construction.
        abnormals = viewUI.attachView().getResources().getStringArray(R.array.Abnormal);
    }

    @Override
    public void initData() {
        user = localRepository.getUser();
        curTime = DateUtil.getCurDateStr(DateUtil.FORMAT_YMD);
        if (user != null && !MyCommonUtil.isEmpty(user.getId()))
            getData();
        else viewUI.loginOutTime();
    }

    /**
     * Only re-checks for a logged-in user; nothing is fetched for this screen.
     */
    @Override
    public void getData() {
        user = localRepository.getUser();
        if (user == null || MyCommonUtil.isEmpty(user.getId())) {
            viewUI.loginOutTime();
        }
    }

    @Override
    public void addHealthRecord(String babyIds, int behavior, int temperature, int sleep, int diet, int defecate, String abnormal, String info) {
        viewUI.showProgress("添加中");
        JSONObject jsonObject = new JSONObject();
        // The record fields go into an inner object. It is serialized to a string under "object",
        // next to the request code in the outer object.
        JSONObject json = new JSONObject();
        try {
            json.put("childIds", babyIds);
            json.put("gradeId", user.getDefaultGradeId());
            // behavior is inverted before sending and sent as a string, unlike the numeric fields:
            // 1 becomes "4" and 5 becomes "0".
            json.put("behavior", (5 - behavior) + "");
            json.put("temperature", temperature);
            json.put("sleep", sleep);
            json.put("diet", diet);
            json.put("defecate", defecate);
            json.put("abnormal", abnormal);
            json.put("info", info);
            jsonObject.put("requestCode", "ADD_CHILD_DAILY");
            jsonObject.put("object", json.toString());
        } catch (Exception e) {
            LogUtil.e("HealthRecordAddPresenter.java", "addHealthRecord(行数：80)-->>[babyIds, behavior, temperature, sleep, diet, defecate, abnormal, info]" + e);
        }

        remoteRepository.addClassChildDaily(viewUI.getViewTag(), jsonObject, new MyCallback<String>(viewUI) {
            // Only onSuccess is overridden in this callback.
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (viewUI != null)
                    viewUI.addSuccess();
            }
        });
    }


}
