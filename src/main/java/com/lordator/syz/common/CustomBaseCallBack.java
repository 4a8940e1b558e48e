/*
 * Declares the three outcomes the typed response callbacks report: success, a server-side error
 * code, and request failure.
 */
package com.lordator.syz.common;

import com.chen.concise.http.callback.JsonCallBack;

public abstract class CustomBaseCallBack<T> extends JsonCallBack {
    public abstract void onSuccess(int code, T msg, String attach);
    public abstract void onOntherError( String message);
    public abstract void onCustomError(int code, T msg, String attach);
}
