// Stand-in for the OkGo library (com.lzy.okgo): the common part of a request (tag, text parameters, execute).
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.OkGoException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected Object tag;
    protected final LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        // Only set on the okhttp request; unlike the library's OkGo, this stub has no cancelTag to
        // stop requests by it.
        this.tag = tag;
        return (R) this;
    }

    public R params(String key, String value) {
        List<String> values = params.get(key);
        if (values == null) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    protected abstract RequestBody generateRequestBody(AbsCallback<?> callback);

    /** Sends the request on a background thread; the callback hears back on the main thread. */
    public <T> void execute(final AbsCallback<T> callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            send(callback);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    send(callback);
                }
            });
        }
    }

    private <T> void send(final AbsCallback<T> callback) {
        callback.onBefore(this);
        Request request;
        try {
            request = new Request.Builder().url(url).tag(tag).post(generateRequestBody(callback)).build();
        } catch (final Exception e) {
            // no address, or one okhttp does not take
            deliver(callback, null, null, null, e);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, call, null, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful() && response.code() != 403) {
                    response.close();
                    deliver(callback, call, response, null,
                            OkGoException.INSTANCE(response.code(), "服务器数据异常：" + response.code()));
                    return;
                }
                T data = null;
                Exception error = null;
                try {
                    data = callback.convertSuccess(response);
                } catch (Exception e) {
                    error = e;
                } finally {
                    response.close();
                }
                deliver(callback, call, response, data, error);
            }
        });
    }

    private static <T> void deliver(final AbsCallback<T> callback, final Call call, final Response response,
                                    final T data, final Exception error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess(data, call, response);
                } else {
                    if (error instanceof SocketTimeoutException) {
                        callback.onTimeOut();
                    }
                    callback.onError(call, response, error);
                }
                callback.onAfter(data, error);
            }
        });
    }
}
