/*
 * Turns the response body into a JSONObject for the callback. If the JSON's Result field equals
 * 99, it first launches the "UpdateDialog" activity action, using the context held by
 * ConciseManager's builders. The object is then returned either way.
 */
package com.chen.concise.http.callback;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.chen.concise.ConciseManager;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * 默认将返回的数据解析成JSONObject
 */
public abstract class JsonCallBack extends AbCallBack<JSONObject> {

    /**
     *从Response中获取数据
     */
    @Override
    public JSONObject parseNetworkResponse(Response response, int id) throws Exception {
        // The body can be read only once, so the string is kept for both parsing and logging.
        String json = response.body().string();
        // Invalid JSON throws here, outside the try, so it reaches the caller instead of the
        // log-only catch.
        JSONObject jsonObject = new JSONObject(json);
        try {
            // optInt gives 0 when Result is missing or not numeric, so no dialog starts then.
            if (jsonObject.optInt("Result") == 99) {
                Log.i("Marshmallow","JsonCallBack():parseNetworkResponse: " + json);
                //显示更新对话框
                Context context = ConciseManager.getBuilders().getContext();
                Intent intent = new Intent("UpdateDialog");
                // Starting an activity from a non-Activity context needs this flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }catch (Exception e){
            // A failed launch is only logged, and the parsed object is still returned.
            Log.i("Marshmallow","JsonCallBack-Exception");
            e.printStackTrace();
        }
        return jsonObject;
    }

}
