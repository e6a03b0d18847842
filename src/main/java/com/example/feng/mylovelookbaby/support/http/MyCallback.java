/*
 * Handles OkGo replies whose JSON body carries result_code, result_data, result_desc and an
 * optional pageResult. convertSuccess first checks for an expired session (SESSIONSTATUS header
 * TIMEOUT or HTTP 403), then reads the whole body as text and fills a ResultModle through
 * parseResultModle, which also hands any page info to onPageResult. It then either deserializes
 * result_data into T or throws an OkGoException with a fixed message per code. Expired sessions
 * and the timeout hook both call loginAgain, which posts the stored phone and password; other
 * failures flow through onError to onMyError.
 */
package com.example.feng.mylovelookbaby.support.http;

import android.text.TextUtils;

import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.OkGoException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MyCallback<T> extends AbsCallback<T> {
    private BaseView baseView;

    public MyCallback() {
    }

    public MyCallback(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        ResultModle<T> ResultModle = new ResultModle<>();
        // -1 matches no ResponseCode constant, so a body without result_code ends in the default
        // branch as 未知异常.
        ResultModle.result_code = -1;
        T data = null;
        String sessionstatus = response.header("SESSIONSTATUS");
        if ("TIMEOUT".equals(sessionstatus) || response.code() == 403) {
            // onError logs in again; the caller gets no data from this reply
            response.close();
            throw OkGoException.INSTANCE(response.code(), "登录超时");
        } else {
            String json = response.body().string();
            ResultModle = parseResultModle(json, ResultModle);

            //以下代码是通过泛型解析实际参数,泛型必须传
            Type genType = getClass().getGenericSuperclass();
            // T comes from the direct subclass's type argument, e.g. User for new
            // MyCallback<User>(){}.
            Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            //json为空时无法解析
            if (ResultModle == null) {
                response.close();
                // An empty body makes parseResultModle return null, reported as code 1008.
                throw OkGoException.INSTANCE(1008, "类转换错误");
            }

            int code = ResultModle.result_code;
            switch (code) {
                case ResponseCode.RESULT_SUCCESS:
                    // result_data holds the raw JSON text from parseResultModle, so for T = String
                    // it is returned as is; otherwise Gson turns text such as {"name":"a"} into T.
                    // A missing result_data gives null data.
                    if (ResultModle.result_data == null || type == String.class) {
                        ResultModle.result_desc = "ResultModle's " + "data is null";
                    } else {
                        T ob = new Gson().fromJson(ResultModle.result_data.toString(), type);
                        ResultModle.result_data = ob;
                    }
                    response.close();
                    data = ResultModle.result_data;
                    break;
                // Each failure code maps to a fixed message, and the server's result_desc is not
                // shown; the response is closed before every throw.
                case ResponseCode.RESULT_FAIL:
                    response.close();
                    throw OkGoException.INSTANCE(code, "服务器繁忙，请稍后再试");
                case ResponseCode.RESULT_ACCOUNT_EXIST:
                    response.close();
                    throw OkGoException.INSTANCE(code, "该手机已经被注册过，请更换后再试");
                case ResponseCode.RESULT_ACCOUNT_NOT_EXIST:
                    response.close();
                    throw OkGoException.INSTANCE(code, "账号不存在");
                case ResponseCode.RESULT_ACCOUNT_FREEZE:
                    response.close();
                    throw OkGoException.INSTANCE(code, "账号无效被冻结");
                case ResponseCode.RESULT_ACCOUNT_OR_PW_ERROR:
                    response.close();
                    throw OkGoException.INSTANCE(code, "用户名或密码错误");
                case ResponseCode.RESULT_VALIDATE_CODE_ERROR:
                    response.close();
                    throw OkGoException.INSTANCE(code, "验证码错误");
                case ResponseCode.RESULT_VALIDATE_PHONE_ERROR:
                    response.close();
                    throw OkGoException.INSTANCE(code, "手机号码有误，请检查");
                case ResponseCode.RESULT_VALIDATE_TIME_ERROR:
                    response.close();
                    throw OkGoException.INSTANCE(code, "时间设置有误(开始时间不能大于结束时间，多个时间段不能重叠)");
                default:
                    response.close();
                    throw OkGoException.INSTANCE(code, "未知异常");
            }
        }
        return data;
    }

    @Override
    public void onTimeOut() {
        loginAgain();
    }

    /**
     * 重新登录
     */
    private void loginAgain() {
        // The nested MyCallback<String> has no BaseView and its onError only logs, so a failed
        // re-login is silent and does not call loginAgain again; a successful reply is discarded.
        User user = PreferencesUtil.getUser();
        OkGo.post("http://203.0.113.13:9012/macs_kindy/api/teacher/login")
                .params("phone", user.getPhone())
                .params("password", user.getPassword())
                .params("type", 1)
                .execute(new MyCallback<String>() {

                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        LogUtil.e("MyCallback.java", "loginAgain-->>[call, response, e]" + e);
                    }
                });
    }

    /**
     * Returns null for an empty or null body; otherwise copies only the keys present, leaving
     * defaults such as code -1. Malformed JSON or a non-integer result_code throws JSONException
     * out of convertSuccess. A non-empty pageResult is parsed and passed to onPageResult before
     * the code is checked, so it also fires on error replies.
     */
    private ResultModle parseResultModle(String json, ResultModle ResultModle) throws JSONException {
        if (TextUtils.isEmpty(json)) {
            ResultModle = null;
        } else {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("result_code")) {
                ResultModle.result_code = jsonObject.getInt("result_code");
            }
            if (jsonObject.has("result_data")) {
                ResultModle.result_data = jsonObject.getString("result_data");
            }
            if (jsonObject.has("result_desc")) {
                ResultModle.result_desc = jsonObject.getString("result_desc");
            }
            if (jsonObject.has("pageResult")) {
                String result = jsonObject.getString("pageResult");
                if (!MyCommonUtil.isEmpty(result)) {
                    ResultModle.PageResult data = new Gson().fromJson(jsonObject.getString("pageResult"), ResultModle.PageResult.class);
                    onPageResult(data);
                }

            }
        }
        return ResultModle;
    }


    /**
     * Hook for subclasses that need paging details; the default ignores them.
     */
    public void onPageResult(ResultModle.PageResult pageResult) {
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        try {
            super.onError(call, response, e);
            // response is null when the request failed before any reply, so the header and status
            // are read only when it exists.
            String sessionstatus = response == null ? null : response.header("SESSIONSTATUS");
            if ("TIMEOUT".equals(sessionstatus) || (response != null && response.code() == 403)) {
                loginAgain();//登录超时
            } else {
                if (e instanceof OkGoException) {
                    OkGoException okGoException = (OkGoException) e;
                    onMyError(okGoException.getStatusCode(), okGoException.getMessage());
                } else {
                    onMyError(1000, e.getMessage());
                }
            }
        } catch (Exception ew) {
            LogUtil.e("MyCallback.java", "onError(行数：98)-->>[call, response, e]" + ew);
        }

    }


    public void onMySuccess(String data) {
    }

    public void onMyError(int code, String errorMsg) {
        // Snackbar failures are logged so an error report never throws back into the callback.
        try {
            if (baseView != null) {
                baseView.showSnackBar("错误代码：" + code + "," + errorMsg);
            }
        } catch (Exception e) {
            LogUtil.e("MyCallback.java", "onMyError(行数：145)-->>[code, errorMsg]" + e);
        }
    }

    @Override
    public void onAfter(T t, Exception e) {
        super.onAfter(t, e);
    }
}
