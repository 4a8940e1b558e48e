/*
 * Holds one process-wide instance with the application Context, a token and a single OkHttpClient.
 * Every request executed through RequestCall shares that client and its connection pool; init must
 * run before the first request, since getBuilders returns null until then.
 */
package com.chen.concise;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * 网络请求的全局配置：应用上下文、公共token与共用的OkHttpClient，由App启动时设置一次
 */
public class ConciseManager {
    private static ConciseManager builders;

    private final Context context;
    private final String token;
    private final OkHttpClient client = new OkHttpClient();

    private ConciseManager(Context context, String token) {
        this.context = context;
        this.token = token;
    }

    public static void init(Context context, String token) {
        // Each call builds a fresh instance with a new OkHttpClient, so a second init replaces the
        // old client.
        builders = new ConciseManager(context, token);
    }

    public static ConciseManager getBuilders() {
        return builders;
    }

    public Context getContext() {
        return context;
    }

    public String getToken() {
        return token;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
