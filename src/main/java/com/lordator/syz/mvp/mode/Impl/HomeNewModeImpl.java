/*
 * Serves two requests for a doctor's home screen: a summary parsed into HomeNewData, and a paged
 * message list parsed into MessagePatient items. Both use GET and read the same Result/Data/ErrMsg
 * envelope. Result 0 forwards ErrMsg to homeFail, and Result 1 parses Data with the app-wide Gson.
 * Network errors and parse exceptions become fixed failure messages. The message request sends
 * page 1 and later pages to different listener methods, so the caller can tell a first load from a
 * follow-on page.
 */
package com.lordator.syz.mvp.mode.Impl;

import com.lordator.syz.App;
import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.entity.HomeNewData;
import com.lordator.syz.entity.MessagePatient;
import com.lordator.syz.mvp.mode.HomeNewMode;
import com.chen.concise.http.HttpManager;
import com.chen.concise.http.callback.JsonCallBack;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class HomeNewModeImpl implements HomeNewMode {
    @Override
    public void getHomeData(String doctorId, final HomeModeLinsener homeModeLinsener) {
        HttpManager.get().url(ApiUrl.HOME_DATA_URL)
                .addParams("userID",doctorId)
                .build()
                .execute(new JsonCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        homeModeLinsener.homeFail("网络不好");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        int result = response.optInt("Result");
                        String dataJSON = response.optString("Data");
                        String errormsg = response.optString("ErrMsg");
                        switch (result){
                            case 0:
                                homeModeLinsener.homeFail(errormsg);
                                break;
                            case 1:
                                if (App.getmGson()!=null){
                                    try {
                                        // Parsing and the success call share one try, so an
                                        // exception from either one ends in homeFail with a fixed
                                        // message.
                                        HomeNewData homeData = App.getmGson().fromJson(dataJSON, HomeNewData.class);
                                        homeModeLinsener.homeSucess(homeData);
                                    }catch (Exception e){
                                        homeModeLinsener.homeFail("格式解析错误");
                                    }

                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Fetches one page of patient messages. The pageIndex is sent to the server as given, and it
     * also decides which listener method receives the result.
     */
    @Override
    public void getMessage(String doctorID, final int pageIndex, final MessageModeLinsener messageModeLinsener) {
        // The page size is fixed at 10 and is not taken from the caller.
        HttpManager.get().url(ApiUrl.GET_MESSAGE_DATA)
                .addParams("doctorID",doctorID)
                .addParams("pageIndex",String.valueOf(pageIndex))
                .addParams("pageSize","10")
                .build()
                .execute(new JsonCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        messageModeLinsener.homeFail("网络不好");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        int result = response.optInt("Result");
                        String dataJSON = response.optString("Data");
                        String errormsg = response.optString("ErrMsg");
                        switch (result){
                            case 0:
                                messageModeLinsener.homeFail(errormsg);
                                break;
                            case 1:
                                if (App.getmGson()!=null){
                                    try {
                                        List<MessagePatient> list = App.getmGson().fromJson(dataJSON, new TypeToken<List<MessagePatient>>(){}.getType());
                                        // Gson yields null when Data is empty or the JSON literal
                                        // null. Putting an empty list in its place means this
                                        // success path never hands null to the listener.
                                        if (list == null){
                                            list = new ArrayList<>();
                                        }
                                        // Page 1 goes to homeSucess; any other index, such as 2,
                                        // goes to pageSuccess.
                                        if (pageIndex == 1){
                                            messageModeLinsener.homeSucess(list);
                                        }else {
                                            messageModeLinsener.pageSuccess(list);
                                        }

                                    }catch (Exception e){
                                        // Bad JSON and an exception thrown by either listener
                                        // method both land here and report the fixed format-error
                                        // message.
                                        messageModeLinsener.homeFail("格式解析错误");
                                    }

                                }
                                break;
                        }
                    }
                });
    }
}
