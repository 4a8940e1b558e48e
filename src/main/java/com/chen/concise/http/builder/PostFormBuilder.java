/*
 * Sends the parameters as a url-encoded form body in a POST request; with no parameters, the form
 * body is empty.
 */
package com.chen.concise.http.builder;

import okhttp3.Request;

/**
 * POST表单请求
 */
public class PostFormBuilder extends BaseRequestBuilder<PostFormBuilder> implements HasParamsable {

    @Override
    protected Request buildRequest() {
        return new Request.Builder().url(url).post(formBody()).build();
    }
}
