package com.lordator.syz.common;

import android.util.Log;

import com.lordator.syz.App;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class Conversion<T> {
    /** The caller's concrete type for T, which erasure does not keep. */
    private final Type type;

    public Conversion(Type type) {
        this.type = type;
    }

    /**
     * Returns null unless Result equals 1. Data is read as the type given to the constructor.
     */
    public T start(JSONObject response) {
        T list = null;
        int result = response.optInt(Constant.RESULT);
        Log.i("MarshMallow", "response:" + response.optString(Constant.DATA));
        if (result == 1) {
            String data = response.optString(Constant.DATA);
            Gson mGson = App.getmGson();
            // A Data value that is missing turns into an empty string, and Gson gives null for
            // that.
            list = mGson.fromJson(data, type);
        } else {
            Log.i("Marshmallow", "转换有误！");
            Logger.i("转换有误！");
        }
        return list;
    }


}
