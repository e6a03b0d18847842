/*
 * Sends add and delete requests for a video's time periods to the remote repository and reports
 * each success back to the view. Each request method shows a progress message, builds a JSON body
 * with a requestCode and its fields, and passes in a MyCallback bound to the view. Only the
 * success path is overridden here. initData loads the stored user and signals a login timeout when
 * there is none or its id is empty. Neither addTime nor deleteTime reads that user.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl;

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

/**
 * 教学实时播放暂停时间设置
 */
public class PlayTimeControlPresenter implements PlayTimeControlContract.Presenter{
    private LocalRepository localRepository;
    private PlayTimeControlContract.View viewUI;
    private RemoteRepository remoteRepository;
    /**
     * Set by initData. It is not read by addTime or deleteTime.
     */
    private User user;

    /**
     * The view and both repositories are dereferenced directly by each request method, so all
     * three must be non-null.
     */
    public PlayTimeControlPresenter(PlayTimeControlContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository) {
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
        viewUI.showProgress("添加中");

        JSONObject jsonObject = new JSONObject();

        // The period fields go into an inner object, which is sent as a JSON string under "object"
        // rather than as a nested object.
        JSONObject json = new JSONObject();
        try {
            json.put("videoManagerId", videoInfo.getId());
            json.put("startDate", startTime);
            // The key endtDate is used as written; VideoManagerSwitch uses the same spelling in
            // setEndtDate.
            json.put("endtDate", stopTime);

            jsonObject.put("requestCode", "VIDEO_MANAGER_SETTING");
            jsonObject.put("object", json.toString());

        } catch (Exception e) {
            LogUtil.e("PlayTimeControlPresenter.java", "addTime(行数：73)-->>[videoInfo, startTime, stopTime]"+e);
        }

        // Success carries the new switch entry, which is handed to the view.
        remoteRepository.addTime(viewUI.getViewTag(), jsonObject, new MyCallback<VideoManagerSwitch>(viewUI) {
            @Override
            public void onSuccess(VideoManagerSwitch reply, Call call, Response response) {
                if (viewUI != null) {
                    viewUI.addTimeSuccess(videoInfo, reply);
                }
            }
        });
    }


    /**
     * 删除时间段
     */
    @Override
    public void deleteTime(VideoManagerSwitch switchBean, int position) {
        viewUI.showProgress("删除中");

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("requestCode", "DELETE_VIDEO_SWITCH");
            // A single id is sent under ids: the id of the entry being removed.
            jsonObject.put("ids", switchBean.getId());

        } catch (Exception e) {
            LogUtil.e("PlayTimeControlPresenter.java", "addTime(行数：73)-->>[videoInfo, startTime, stopTime]"+e);
        }

        remoteRepository.deleteTime(viewUI.getViewTag(), jsonObject, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String reply, Call call, Response response) {
                if (viewUI != null) {
                    // The reply string is ignored, and the view gets back the same entry and
                    // position it passed in.
                    viewUI.deleteTimeSuccess(switchBean,position);
                }
            }
        });
    }

}
