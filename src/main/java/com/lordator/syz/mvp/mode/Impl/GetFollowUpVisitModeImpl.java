/*
 * Fetches a follow-up visit's menu configuration with a GET request keyed by visit id and config
 * id, and hands the parsed EditVisit list to the caller's interface. The answer arrives
 * asynchronously through a JsonCallBack. A transport error becomes onFail with a fixed message.
 * Otherwise the envelope's Result field chooses between onFail with the server's ErrMsg and
 * onSuccess with the list parsed from the Menus array inside Data.
 */
package com.lordator.syz.mvp.mode.Impl;

import android.util.Log;

import com.lordator.syz.App;
import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.entity.EditVisit;
import com.lordator.syz.mvp.mode.GetFollowUpVisitMode;
import com.chen.concise.http.HttpManager;
import com.chen.concise.http.callback.JsonCallBack;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class GetFollowUpVisitModeImpl implements GetFollowUpVisitMode {
    @Override
    public void GetFollowUpVisit(String visitid, final String configid, final GetFollowUpVisitModeInterface getFollowUpVisitModeInterface) {

        HttpManager.get().url(ApiUrl.NEWVISIT_URL)
                .addParams("VisitId",visitid)
                .addParams("ConfigId",configid)
                .build()
                .execute(new JsonCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The exception is not passed on, so the caller receives only this fixed
                        // text for any transport failure.
                        getFollowUpVisitModeInterface.onFail("网络不好");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        // optJSONObject yields null when Data is absent or is not a JSON object,
                        // which the Result 1 branch checks before it reads Menus.
                        JSONObject dataJsonObject = response.optJSONObject("Data");
                        Log.i("jjc", "onResponse: "+dataJsonObject);
                        String Errmsg = response.optString("ErrMsg");
                        int result = response.optInt("Result");

                        // Only Result 0 and 1 are handled; any other code produces no callback at
                        // all. Result 1 without a Menus array in Data is reported as a failure.
                        switch (result){
                            case 0:
                                getFollowUpVisitModeInterface.onFail(Errmsg);
                                break;
                            case 1:
                                if (dataJsonObject == null || dataJsonObject.optJSONArray("Menus") == null) {
                                    getFollowUpVisitModeInterface.onFail("请求有误");
                                    break;
                                }
                                // The anonymous TypeToken subclass keeps List<EditVisit> as the
                                // runtime target, so Gson builds EditVisit elements rather than
                                // generic maps.
                                Type type = new TypeToken<List<EditVisit>>(){}.getType();
                                List<EditVisit> editVisits = App.getmGson().fromJson(dataJsonObject.optJSONArray("Menus").toString(), type);
                                getFollowUpVisitModeInterface.onSuccess(editVisits);
                                break;
                        }


                    }
                });
    }

}
