/*
 * Static entry points that each return a new, empty builder, so state never carries over between
 * requests; chain url, params and id on the result, then call build and execute.
 */
package com.chen.concise.http;

import com.chen.concise.http.builder.GetBuilder;
import com.chen.concise.http.builder.PostFileBuilder;
import com.chen.concise.http.builder.PostFormBuilder;
import com.chen.concise.http.builder.PutBuilder;

/**
 * 请求入口：每种请求方式各一个构造器
 */
public class HttpManager {

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PutBuilder put() {
        return new PutBuilder();
    }

    public static PostFormBuilder postFormBuilder() {
        return new PostFormBuilder();
    }

    public static PostFileBuilder postFile() {
        return new PostFileBuilder();
    }
}
