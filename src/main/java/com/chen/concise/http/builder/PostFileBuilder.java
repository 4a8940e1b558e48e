/*
 * Builds a multipart/form-data POST request. Each parameter becomes a text part, and the file is
 * then appended as the last part, named file, with a generic binary media type.
 */
package com.chen.concise.http.builder;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 上传文件：multipart请求，文件放在file字段，参数作为其余字段
 */
public class PostFileBuilder extends BaseRequestBuilder<PostFileBuilder> {
    /**
     * Must be set before build, because buildRequest calls file.getName() and a null file throws
     * NullPointerException there.
     */
    private File file;

    public PostFileBuilder file(File file) {
        this.file = file;
        return this;
    }

    @Override
    protected Request buildRequest() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue());
        }
        body.addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return new Request.Builder().url(url).post(body.build()).build();
    }
}
