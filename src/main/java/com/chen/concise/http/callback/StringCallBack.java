/*
 * Returns the raw response body as text. If the body also parses as JSON with Result equal to 99,
 * it first launches the "UpdateDialog" activity action from ConciseManager's context.
 */
package com.chen.concise.http.callback;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.chen.concise.ConciseManager;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * 将返回的数据作为原始的String类型
 */
public abstract class StringCallBack extends AbCallBack<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        String json = response.body().string();
        try {
            // Parsing sits inside the try, so a body that is not JSON is only logged and is still
            // returned as text.
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optInt("Result") == 99) {
                Log.i("Marshmallow","StringCallBack():parseNetworkResponse: " + json);
                //显示更新对话框
                Context context = ConciseManager.getBuilders().getContext();
                Intent intent = new Intent("UpdateDialog");
                // Starting an activity from a non-Activity context needs this flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }catch (Exception e){
            Log.i("Marshmallow","StringCallBack-Exception");
            e.printStackTrace();
        }
        // The body is returned as read, whatever happened in the check above.
        return json;
    }
}
