/*
 * Builds a GET request whose parameters are appended as encoded query pairs after any query
 * already in url; for example, a url ending in ?a=1 with param b=2 yields ?a=1&b=2.
 */
package com.chen.concise.http.builder;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET请求，参数拼在查询串里
 */
public class GetBuilder extends BaseRequestBuilder<GetBuilder> implements HasParamsable {

    @Override
    protected Request buildRequest() {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return new Request.Builder().url(builder.build()).get().build();
    }
}
