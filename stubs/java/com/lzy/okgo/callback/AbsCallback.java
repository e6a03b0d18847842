// Stand-in for the OkGo library (com.lzy.okgo): the callback of a request.
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Order of a request: onBefore (main thread, before sending); convertSuccess (background thread) for a 2xx or 403
 * reply; then onSuccess, or onError when sending, the status or convertSuccess fails (after onTimeOut for a socket
 * time-out); then onAfter. All but convertSuccess run on the main thread. upProgress reports an upload's progress.
 */
public abstract class AbsCallback<T> {

    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onBefore(BaseRequest request) {
    }

    public void onError(Call call, Response response, Exception e) {
    }

    public void onAfter(T t, Exception e) {
    }

    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    public void onTimeOut() {
    }
}
