/*
 * Uses the same form body as PostFormBuilder, but sends it with the PUT method.
 */
package com.chen.concise.http.builder;

import okhttp3.Request;

/**
 * PUT请求，参数作为表单提交
 */
public class PutBuilder extends BaseRequestBuilder<PutBuilder> implements HasParamsable {

    @Override
    protected Request buildRequest() {
        return new Request.Builder().url(url).put(formBody()).build();
    }
}
