/*
 * Defines the contract RequestCall drives. The value returned by parseNetworkResponse goes to
 * onResponse, while a network failure, a non-2xx status or a parse exception goes to onError, each
 * with the id set on the builder.
 */
package com.chen.concise.http.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求回调：parseNetworkResponse在后台线程解析，其余方法在主线程调用
 */
public abstract class AbCallBack<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /**
     * 上传或下载进度，默认不处理
     */
    public void inProgress(float progress, long total, int id) {
    }
}
