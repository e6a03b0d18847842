/*
 * Drives clock-in and clock-out for the stored user. getData sends the location with the user's
 * school id to fetch sign-in settings. On success it chains into getCurDayRecord, which fetches
 * today's record and hands both results, plus the isNeed flag, to the view in one callback.
 * signInWork and signInRest each reload the user, post an ADD_OR_UPDATE_RECORD request and report
 * through signInWorkSuccess. getCurDayRecord reads the shared user field without reloading it, so
 * getData or initData must have set it first.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.signin;

import com.example.feng.mylovelookbaby.mvp.model.SignInInfo;
import com.example.feng.mylovelookbaby.mvp.model.SignInNeedInfo;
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

public class SignInPresenter implements SignInContract.Presenter{
    private LocalRepository localRepository;
    private SignInContract.View viewUI;
    private RemoteRepository remoteRepository;
    /**
     * Refreshed by initData, getData, signInWork and signInRest. getCurDayRecord relies on
     * whichever of these loads ran last.
     */
    private User user;

    public SignInPresenter(SignInContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository) {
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
     * 按当前位置获取签到所需信息
     */
    @Override
    public void getData(double latitude, double longitude) {
        // The user is reloaded here instead of relying on initData, so a user stored since then is
        // picked up.
        user = localRepository.getUser();
        if (user == null || MyCommonUtil.isEmpty(user.getId())) {
            viewUI.loginOutTime();
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "GET_SCHOOL_CONFIG_BY_ID");
            jsonObject.put("schoolId", user.getSchoolId());
            // The coordinates are sent as JSON numbers, not as strings.
            jsonObject.put("latitude", latitude);
            jsonObject.put("longitude", longitude);

        } catch (Exception e) {
            LogUtil.e("SignInPresenter.java", "getCourseList(行数：53)-->>[latitude, longitude]"+e);
        }

        viewUI.updateProgress("获取信息中");

        remoteRepository.getSignInNeedInfo(viewUI.getViewTag(), jsonObject, new MyCallback<SignInNeedInfo>(viewUI) {
            @Override
            public void onSuccess(SignInNeedInfo signInNeedInfo, Call call, Response response) {
                // getData always passes true for isNeed. The view receives the settings and
                // today's record together, and only after both requests succeed.
                getCurDayRecord(signInNeedInfo,true);
            }
        });
    }

    /**
     * 获取当前日期签到记录
     */
    @Override
    public void getCurDayRecord(final SignInNeedInfo signInNeedInfo, final boolean isNeed) {
        // Uses the cached user, so an earlier load must have run. The date sent is the current
        // date formatted with DateUtil.FORMAT_YMD.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "GET_RECORD_BY_CONDITION");
            jsonObject.put("teacherId", user.getId());
            jsonObject.put("date", DateUtil.getCurDateStr(DateUtil.FORMAT_YMD));

        } catch (Exception e) {
            LogUtil.e("SignInPresenter.java", "getCourseList(行数：53)-->>[latitude, longitude]"+e);
        }

        remoteRepository.getSignInDayRecord(viewUI.getViewTag(), jsonObject, new MyCallback<SignInInfo>(viewUI) {
            @Override
            public void onSuccess(SignInInfo signinInfo, Call call, Response response) {
                if (viewUI != null) {
                    viewUI.getDataSuccess(signInNeedInfo, signinInfo, isNeed);
                }
            }
        });
    }

    /**
     * 上班打卡
     */
    @Override
    public void signInWork(SignInInfo signInInfo, final String workTime, final int workStatus) {

        user = localRepository.getUser();
        if (user == null || MyCommonUtil.isEmpty(user.getId())) {
            viewUI.loginOutTime();
            return;
        }

        JSONObject json = new JSONObject();

        JSONObject jsonObject = new JSONObject();
        try {
            // When no record is known, the id key is left out entirely rather than sent as null.
            if (signInInfo != null) {
                json.put("id", signInInfo.getId());
            }
            json.put("teacherId", user.getId());
            json.put("schoolId", user.getSchoolId());
            json.put("workTime", workTime);
            json.put("workStatus", workStatus);

            jsonObject.put("requestCode", "ADD_OR_UPDATE_RECORD");
            // The record is sent as a JSON string under "object", the same nesting the play-time
            // presenters use.
            jsonObject.put("object", json.toString());

        } catch (Exception e) {
            LogUtil.e("SignInPresenter.java", "signInWork(行数：83)-->>[teacherId, schoolId, workTime, workStatus, date]"+e);
        }

        viewUI.showProgress("打卡中");

        remoteRepository.signInWork(viewUI.getViewTag(), jsonObject, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String string, Call call, Response response) {
                if (viewUI != null) {
                    // The reply body is ignored, and the view gets back the time and status that
                    // were passed in.
                    viewUI.signInWorkSuccess(workTime, workStatus);
                }
            }
        });
    }


    /**
     * 下班打卡
     */
    @Override
    public void signInRest(SignInInfo signInInfo, final String restTime, final int restStatus, int workStatus) {

        // Same user reload and early return as signInWork: without a user, no request is sent.
        user = localRepository.getUser();
        if (user == null || MyCommonUtil.isEmpty(user.getId())) {
            viewUI.loginOutTime();
            return;
        }

        JSONObject json = new JSONObject();

        JSONObject jsonObject = new JSONObject();
        try {
            if (signInInfo != null) {
                json.put("id", signInInfo.getId());
            }
            json.put("offWorkTime", restTime);
            json.put("offWorkStatus", restStatus);
            json.put("teacherId", user.getId());
            json.put("schoolId", user.getSchoolId());
            // workStatus is sent alongside the off-work fields, so the record carries both
            // statuses; the caller supplies it.
            json.put("workStatus", workStatus);


            jsonObject.put("requestCode", "ADD_OR_UPDATE_RECORD");
            jsonObject.put("object", json.toString());

        } catch (Exception e) {
            LogUtil.e("SignInPresenter.java", "signInWork(行数：83)-->>[teacherId, schoolId, workTime, workStatus, date]"+e);
        }

        viewUI.showProgress("打卡中");

        // Calls signInRest on the repository but sends the same ADD_OR_UPDATE_RECORD code as
        // clock-in.
        remoteRepository.signInRest(viewUI.getViewTag(), jsonObject, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String string, Call call, Response response) {
                if (viewUI != null) {
                    // Clock-out success is reported through signInWorkSuccess, with the rest time
                    // and rest status in the work parameters. workStatus is not passed back.
                    viewUI.signInWorkSuccess(restTime, restStatus);
                }
            }
        });
    }
}
