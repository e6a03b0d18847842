/*
 * Fetches a teacher's sign-in attendance from the remote repository and passes the results to the
 * view. initData must run first, because it loads the cached user into the field that getData and
 * getDayRecord read for the teacherId of every request. Each request is a JSONObject with a
 * requestCode. Each success callback gives the view the date string the method was called with,
 * plus the parsed model.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.signin.signinmonth;

import com.example.feng.mylovelookbaby.mvp.model.SignInInfo;
import com.example.feng.mylovelookbaby.mvp.model.SignInMonthInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class SignInMonthPresenter implements SignInMonthContract.Presenter {

    private SignInMonthContract.View viewUI;
    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;
    /**
     * Assigned only in initData and null before that call.
     */
    private User user;

    public SignInMonthPresenter(SignInMonthContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
    }

    @Override
    public void initData() {
        user = localRepository.getUser();
        // A user whose id is empty is treated the same as no user, so the view gets loginOutTime
        // instead of the user details.
        if (user != null && !MyCommonUtil.isEmpty(user.getId())) {
            viewUI.showUserInfo(user);
        } else {//用户登录缓存超时
            viewUI.loginOutTime();
        }
    }

    /**
     * 获取教师当月考勤数
     */
    @Override
    public void getData(String date) {
        JSONObject jsonObject = new JSONObject();
        // The paging parameters are sent as a JSON string under "page", not as a nested object. A
        // page size of 31 matches the most days any month can have.
        JSONObject json = new JSONObject();
        try {
            json.put("orderBy", "id");
            json.put("order", "asc");
            json.put("pageSize", "31");
            json.put("pageNo", 1);
            jsonObject.put("requestCode", "GET_STATISTICS_INFO");
            jsonObject.put("page", json.toString());
            jsonObject.put("teacherId", user.getId());
            jsonObject.put("date", date);
        }
        catch (Exception e) {
            LogUtil.e("SignInMonthPresenter.java", "getCourseList(行数：53)-->>[date]" + e);
        }

        // On success the view gets back the same date string the caller passed, which tells it
        // which month the result is for.
        remoteRepository.getSignInMonthRecord(viewUI.getViewTag(), jsonObject, new MyCallback<SignInMonthInfo>(viewUI) {
            @Override
            public void onSuccess(SignInMonthInfo signInMonthInfo, Call call, Response response) {
                if (viewUI != null) {
                    viewUI.getMonthSuccess(date, signInMonthInfo);
                }
            }

            // Only the superclass handling runs here, so error reporting is whatever MyCallback
            // does by default.
            @Override
            public void onMyError(int code, String error) {
                super.onMyError(code, error);
            }
        });
    }

    /**
     * 获取某天教师签到信息
     */
    @Override
    public void getDayRecord(String day) {
        // Unlike getData, the day query sends no paging block, only requestCode, teacherId and the
        // day string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "GET_RECORD_BY_CONDITION");
            jsonObject.put("teacherId", user.getId());
            jsonObject.put("date", day);
        }
        catch (Exception e) {
            LogUtil.e("SignInMonthPresenter.java", "getDayRecord(行数：75)-->>[day]" + e);
        }

        // With no onMyError override, failures get MyCallback's default handling.
        remoteRepository.getSignInDayRecord(viewUI.getViewTag(), jsonObject, new MyCallback<SignInInfo>(viewUI){
            @Override
            public void onSuccess(SignInInfo signInfo, Call call, Response response) {
                if (viewUI != null) {
                    viewUI.getDaySuccess(day, signInfo);
                }
            }

        });
    }
}
