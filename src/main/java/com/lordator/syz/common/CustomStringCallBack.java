/*
 * Sorts responses by Result: 1 calls onSuccess with Data as raw text, other values call
 * onCustomError; request failures call onOntherError.
 */
package com.lordator.syz.common;

import okhttp3.Call;

import org.json.JSONObject;

public abstract class CustomStringCallBack extends CustomBaseCallBack<String> {
    @Override
    public void onError(Call call, Exception e, int id) {
        onOntherError(e.getMessage());
    }

    @Override
    public void onResponse(JSONObject response, int id) {
        int result = response.optInt(Constant.RESULT);
        // optString turns a missing Data into an empty string, so handlers never receive null
        // here.
        String data = response.optString(Constant.DATA);
        String msg = response.optString(Constant.ERRMSG);
        if (result == 1) {
            onSuccess(result, data, msg);
        } else {
            onCustomError(result, data, msg);
        }
    }
}
