/*
 * Turns an OkGo response into a ResultModle-based result, using reflection on the subclass's type
 * argument to decide how to read the JSON body. A Void payload is read as SimpleResultModle and
 * widened to a ResultModle; any other ResultModle type is read by Gson and passed on only when
 * result_code is RESULT_SUCCESS. Failures reach onError, which reduces them to a code and message
 * for onMyError, shown on the BaseView when one was given.
 */
package com.example.feng.mylovelookbaby.support.http;

import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.uilibrary.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.OkGoException;
import com.lzy.okgo.request.BaseRequest;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Description: 返回json的class
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    /**
     * Optional; when null, onMyError shows nothing.
     */
    private BaseView baseView;

    public JsonCallback() {
    }

    public JsonCallback(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
    }

    /**
     * T must be given by a direct subclass, e.g. new JsonCallback<ResultModle<User>>(){};
     * getGenericSuperclass then yields ResultModle<User>, whose raw type and first argument pick
     * the branch below.
     */
    @Override
    public T convertSuccess(Response response) throws Exception {
        //以下代码是通过泛型解析实际参数,泛型必须传
        Type genType = getClass().getGenericSuperclass();
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        Type type = params[0];
        if (!(type instanceof ParameterizedType)) throw new IllegalStateException("没有填写泛型参数");
        Type rawType = ((ParameterizedType) type).getRawType();
        Type typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];
        JsonReader jsonReader = new JsonReader(response.body().charStream());

        // result_code is passed through here without being checked.
        if (typeArgument == Void.class) {
            //泛型参数为Void时只解析result_code和result_desc
            SimpleResultModle simpleResponse = new Gson().fromJson(jsonReader, SimpleResultModle.class);
            response.close();
            return (T) simpleResponse.toResultModle();
        } else if (rawType == ResultModle.class) {
            ResultModle ResultModle = new Gson().fromJson(jsonReader, type);
            response.close();
            int code = ResultModle.result_code;
            // Only RESULT_SUCCESS returns; RESULT_FAIL and every other code, such as an account
            // error, become an OkGoException carrying that code.
            if (code == ResponseCode.RESULT_FAIL) {
                throw OkGoException.INSTANCE(code, "服务器繁忙，请稍后再试");
            } else if (code != ResponseCode.RESULT_SUCCESS) {
                throw OkGoException.INSTANCE(code, "未知异常");
            }
            return (T) ResultModle;
        } else {
            //泛型不是ResultModle，基类无法解析
            response.close();
            throw new IllegalStateException("基类错误无法解析!");
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        try {
            if (e instanceof OkGoException) {
                OkGoException okGoException = (OkGoException) e;
                onMyError(okGoException.getStatusCode(), okGoException.getMessage());
            } else {
                // Non-OkGo exceptions, such as I/O or parse errors, are reported under code 1000.
                onMyError(1000, e.getMessage());
            }
        } catch (Exception ew) {
            LogUtil.e("MyCallback.java", "onError(行数：98)-->>[call, response, e]" + ew);
        }
    }

    public void onMyError(int code, String errorMsg) {
        if (baseView != null) {
            baseView.showSnackBar("错误代码：" + code + "," + errorMsg);
        }
    }
}
