/*
 * Requests home-screen data for a doctor with a GET request, and parses the envelope's Data field
 * into a HomeData object for the listener's homeSucess. The response is read as Result, Data and
 * ErrMsg. Result 0 forwards ErrMsg to homeFail, and Result 1 parses Data. A network error maps to
 * one fixed message and a parse error to another.
 */
package com.lordator.syz.mvp.mode.Impl;

import com.lordator.syz.App;
import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.entity.HomeData;
import com.lordator.syz.mvp.mode.HomeMode;
import com.chen.concise.http.HttpManager;
import com.chen.concise.http.callback.JsonCallBack;

import okhttp3.Call;

import org.json.JSONObject;

public class HomeModeImpl implements HomeMode {
    @Override
    public void getHomeData(String doctorId, final HomeModeLinsener homeModeLinsener) {
        HttpManager.get().url(ApiUrl.HOMEDATA_URL)
                .addParams("DoctorId",doctorId)
                .build()
                .execute(new JsonCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        homeModeLinsener.homeFail("网络不好");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        int result = response.optInt("Result");
                        // Data is read as a raw string so Gson can parse it directly; optString
                        // gives an empty string when the key is missing.
                        String dataJSON = response.optString("Data");
                        String errormsg = response.optString("ErrMsg");
                        switch (result){
                            case 0:
                                homeModeLinsener.homeFail(errormsg);
                                break;
                            case 1:
                                // Parsing runs only when the app-wide Gson exists; otherwise this
                                // branch ends without calling the listener.
                                if (App.getmGson()!=null){
                                    try {
                                        HomeData homeData = App.getmGson().fromJson(dataJSON, HomeData.class);
                                        homeModeLinsener.homeSucess(homeData);
                                    }catch (Exception e){
                                        // The try also wraps homeSucess, so an exception thrown by
                                        // the listener itself is reported here as a format error
                                        // as well.
                                        homeModeLinsener.homeFail("格式解析错误");
                                    }

                                }
                                break;
                        }
                    }
                });
    }
}
