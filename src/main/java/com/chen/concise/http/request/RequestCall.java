/*
 * Runs a built Request asynchronously on the shared client from ConciseManager and parses the body
 * on OkHttp's worker thread. The outcome, onResponse or onError, is posted to the main thread
 * through a static Handler.
 */
package com.chen.concise.http.request;

import android.os.Handler;
import android.os.Looper;

import com.chen.concise.ConciseManager;
import com.chen.concise.http.callback.AbCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 一次构造好的请求：异步执行，结果在主线程交给回调
 */
public class RequestCall {
    /**
     * Bound to the main Looper, so callbacks run on the UI thread no matter which thread OkHttp
     * uses.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Request request;
    private final int id;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public <T> void execute(final AbCallBack<T> callBack) {
        // ConciseManager.init must have run before this line; otherwise getBuilders returns null
        // and this line throws NullPointerException.
        ConciseManager.getBuilders().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(callBack, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status is turned into an IOException so it takes the same onError
                    // path as a network failure; for example, a 404 puts code 404 in the message.
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response's code is : " + response.code());
                    }
                    // Parsing happens here on the background thread, before the finally block
                    // closes the response, so parseNetworkResponse must read everything it needs
                    // from the body before returning.
                    final T result = callBack.parseNetworkResponse(response, id);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onResponse(result, id);
                        }
                    });
                } catch (Exception e) {
                    sendError(callBack, call, e);
                } finally {
                    // Closing in finally releases the connection on the success path and on every
                    // error path.
                    response.close();
                }
            }
        });
    }

    private <T> void sendError(final AbCallBack<T> callBack, final Call call, final Exception e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(call, e, id);
            }
        });
    }
}
