/*
 * Sorts responses by Result: 1 calls onSuccess with Data as a JSON array, any other value calls
 * onCustomError; request failures call onOntherError.
 */
package com.lordator.syz.common;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class CustomJsonArrayCallBack extends CustomBaseCallBack<JSONArray> {
    @Override
    public void onError(Call call, Exception e, int id) {
        onOntherError(e.getMessage());
    }

    @Override
    public void onResponse(JSONObject response, int id) {
        int result=response.optInt(Constant.RESULT);
        // Null when Data is missing or not an array, and both handlers may receive that null.
        JSONArray data=response.optJSONArray(Constant.DATA);
        String msg=response.optString(Constant.ERRMSG);
        if (result==1){
            onSuccess(result,data,msg);
        }else {
            onCustomError(result,data,msg);
        }
    }
}
