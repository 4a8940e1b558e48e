/*
 * Application subclass that runs once per process. It records itself in a static field, then
 * initializes the request layer, the database helper, FeedbackAPI and PushManager. Static getters
 * expose the shared Gson, the Picasso and Glide loaders built on the application context, and the
 * logged-in doctor, which is cached from the serialized user file.
 */
package com.lordator.syz;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.chen.concise.ConciseManager;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.db.DaoMaster;
import com.lordator.syz.entity.Doctor;
import com.lordator.syz.serializables.SerializableUser;
import com.squareup.picasso.Picasso;

/**
 * 应用入口：保存登录的医生，提供共用的Gson、图片加载、数据库，并设置网络请求、反馈与推送
 */
public class App extends Application {
    public static Doctor doctor;
    public static DaoMaster.DevOpenHelper devOpenHelper;
    private static App app;
    private static Gson mGson = new Gson();

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so the static getters that pass app have a Context as soon as onCreate
        // has started.
        app = this;
        // Must run before any RequestCall.execute, which reads the client from ConciseManager.
        ConciseManager.init(this, ApiUrl.Token);
        devOpenHelper = new DaoMaster.DevOpenHelper(this, "syz-db");
        FeedbackAPI.init(this);
        PushManager.getInstance().initialize(this);
    }

    /**
     * 内存中没有医生时从序列化文件读取
     */
    public static Doctor getDoctor() {
        if (doctor == null) {
            // If the file yields null, doctor stays null and the next call reads the file again.
            doctor = SerializableUser.readUserInfo(app);
        }
        return doctor;
    }

    public static Gson getmGson() {
        return mGson;
    }

    public static Picasso getPicasso() {
        return Picasso.with(app);
    }

    public static RequestManager getGlide() {
        return Glide.with(app);
    }
}
