/*
 * Shared fluent state for every request kind: the URL, the id echoed back to callbacks and an
 * ordered parameter map. Subclasses turn that state into an OkHttp Request in buildRequest, and
 * build wraps it together with the id in a RequestCall.
 */
package com.chen.concise.http.builder;

import com.chen.concise.http.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * 请求构造器的公共部分：地址、参数与回调里带回的id
 */
public abstract class BaseRequestBuilder<T extends BaseRequestBuilder<T>> {
    protected String url;
    protected int id;
    /**
     * LinkedHashMap keeps insertion order, and adding a key again replaces its value but keeps its
     * first position.
     */
    protected final Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T id(int id) {
        this.id = id;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addParams(String key, String val) {
        // A null value is stored as an empty string, so addParams("k", null) sends k with an empty
        // value and the body or query builders never receive null.
        params.put(key, val == null ? "" : val);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T params(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            addParams(entry.getKey(), entry.getValue());
        }
        return (T) this;
    }

    protected FormBody formBody() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        return body.build();
    }

    protected abstract Request buildRequest();

    public RequestCall build() {
        // buildRequest runs here, so a malformed URL or a missing file fails at build time rather
        // than when execute is called.
        return new RequestCall(buildRequest(), id);
    }
}
