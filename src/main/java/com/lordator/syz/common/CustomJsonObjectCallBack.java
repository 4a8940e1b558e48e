/*
 * Sorts responses by Result: 1 calls onSuccess with Data as a JSON object, other values call
 * onCustomError; request failures call onOntherError.
 */
package com.lordator.syz.common;

import okhttp3.Call;

import org.json.JSONObject;

public abstract class CustomJsonObjectCallBack extends CustomBaseCallBack<JSONObject> {

    @Override
    public void onError(Call call, Exception e, int id) {
        onOntherError(e.getMessage());
    }

    @Override
    public void onResponse(JSONObject response, int id) {
        // A missing Result reads as 0, so such a response is handled as an error.
        int result=response.optInt(Constant.RESULT);
        JSONObject data=response.optJSONObject(Constant.DATA);
        String msg=response.optString(Constant.ERRMSG);
        if (result==1){
            onSuccess(result,data, msg);
        }else {
            onCustomError(result, data, msg);
        }
    }
}
