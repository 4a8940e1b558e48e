package com.lordator.syz.common;

import android.util.Log;

import com.lordator.syz.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

public class Conversion<T> {
    /**
     * Returns null unless Result equals 1. Because T is erased, the TypeToken does not hold the
     * caller's concrete type.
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
            list = mGson.fromJson(data, new TypeToken<T>() {
            }.getType());
        } else {
            Log.i("Marshmallow", "转换有误！");
            Logger.i("转换有误！");
        }
        return list;
    }


}
