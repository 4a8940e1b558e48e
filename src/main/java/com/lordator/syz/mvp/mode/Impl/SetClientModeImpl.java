/*
 * Registers a client id for a user on the server. The method puts the user id, the client id, the
 * token held by ConciseManager's builders and the fixed device value "and" into a map, logs a JSON
 * copy of the map without the token, then sends the map with a PUT to ApiUrl.SETCLIENTID_URL. Both
 * response callbacks only write to the log.
 */
package com.lordator.syz.mvp.mode.Impl;

import android.util.Log;

import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.mvp.mode.SetClientMode;
import com.chen.concise.ConciseManager;
import com.chen.concise.http.HttpManager;
import com.chen.concise.http.callback.JsonCallBack;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class SetClientModeImpl implements SetClientMode {
    @Override
    public void setClient(String doctorid, String clientid, SetClientLinstener onClientLinstener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("UserId", doctorid);
        params.put("clientId", clientid);
        params.put("token", ConciseManager.getBuilders().getToken());
        params.put("device", "and");
        // The JSON copy is built only for logging; the request below sends the params map itself,
        // which still holds the token.
        JSONObject jsonObject = new JSONObject(params);
        // keep the token out of the log output
        jsonObject.remove("token");
        String body = jsonObject.toString();
        Log.i("material.chen", "body: " + body);
        // The request runs asynchronously, so setClient returns before onError or onResponse is
        // called.
        HttpManager.put().url(ApiUrl.SETCLIENTID_URL).params(params).build().execute(new JsonCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("material.chen", "onResponse: " + e.getMessage());
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                Log.i("material.chen", "onResponse: " + response);
            }
        });
    }
}
