/*
 * Adds a time period to a video through the remote repository and builds the resulting entry
 * locally for the view. initData must run before addTime, because addTime reads the user that
 * initData stores. If that user is missing or has no id, addTime stops with a login timeout. The
 * request body matches the one built by PlayTimeControlPresenter.addTime, but here the success
 * reply is typed as ClassInfo.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl;

import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.mvp.model.VideoManagerSwitch;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class PlayTimeSetPresenter implements PlayTimeSetContract.Presenter {
    private LocalRepository localRepository;
    private PlayTimeSetContract.View viewUI;
    private RemoteRepository remoteRepository;
    /**
     * Cached by initData. addTime reads the teacher name and id from it when it builds the entry.
     */
    private User user;

    public PlayTimeSetPresenter(PlayTimeSetContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
    }

    @Override
    public void initData() {
        user = localRepository.getUser();
        if (user == null || MyCommonUtil.isEmpty(user.getId())) {
            viewUI.loginOutTime();
        }
    }

    /**
     * 添加时间段
     */
    @Override
    public void addTime(VideoInfo videoInfo, String startTime, String stopTime) {

        // Unlike initData, this check returns early, so no progress is shown and no request is
        // sent.
        if (user == null || MyCommonUtil.isEmpty(user.getId())) {
            viewUI.loginOutTime();
            return;
        }

        viewUI.showProgress("添加中");

        JSONObject jsonObject = new JSONObject();

        JSONObject json = new JSONObject();
        try {
            json.put("videoManagerId", videoInfo.getId());
            json.put("startDate", startTime);
            json.put("endtDate", stopTime);

            jsonObject.put("requestCode", "VIDEO_MANAGER_SETTING");
            // The period is carried as a JSON string under "object", not as a nested object.
            jsonObject.put("object", json.toString());

        } catch (Exception e) {
            LogUtil.e("PlayTimeControlPresenter.java", "addTime(行数：73)-->>[videoInfo, startTime, stopTime]"+e);
        }

        // Of the ClassInfo in the response only the new entry's id is read; the rest comes from local values.
        remoteRepository.addTime(viewUI.getViewTag(), jsonObject, new MyCallback<ClassInfo>(viewUI) {
            @Override
            public void onSuccess(ClassInfo added, Call call, Response response) {
                if (viewUI != null) {
                    VideoManagerSwitch switchBean = new VideoManagerSwitch();
                    switchBean.setId(added.getId());
                    switchBean.setTeacherName(user.getTeacherName());
                    // The setting time is the local clock in epoch milliseconds at the moment the
                    // reply is handled, not a value from the server.
                    switchBean.setSettingTime(System.currentTimeMillis());
                    switchBean.setStartDate(startTime);
                    switchBean.setEndtDate(stopTime);
                    switchBean.setVideoManagerId(videoInfo.getId());
                    // The user id is held as a String and parsed to an int here; for example, "42"
                    // gives 42.
                    switchBean.setTeacherId(Integer.parseInt(user.getId()));

                    viewUI.addTimeSuccess(videoInfo,switchBean);
                }
            }
        });
    }
}
