/*
 * Fetches a patient's follow-up detail records one page at a time, with a GET request carrying id,
 * pageIndex and PageSize. It parses the Data string into a list of PatientFollowDetail. A network
 * error passes the exception's message to onFail. For a response, Result 0 forwards ErrMsg, Result
 * 1 parses Data, and any other value fails with a fixed message.
 */
package com.lordator.syz.mvp.mode.Impl;

import android.util.Log;

import com.lordator.syz.App;
import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.entity.PatientFollowDetail;
import com.lordator.syz.mvp.mode.PatientDetailMode;
import com.chen.concise.http.HttpManager;
import com.chen.concise.http.callback.JsonCallBack;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class PatientDetailModeImpl implements PatientDetailMode {
    @Override
    public void getPatientFollowDetail(String id,String pageindex,String PageSize,
                                       final PatientDetailModeLinstener patientDetailModeLinstener) {
        HttpManager.get().url(ApiUrl.PATIENTDETAIL)
                .addParams("id",id)
                .addParams("pageIndex",pageindex)
                .addParams("PageSize",PageSize)
                .build()
                .execute(new JsonCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The exception's own message is forwarded here rather than a fixed text.
                        patientDetailModeLinstener.onFail(e.getMessage());
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        int result = response.optInt("Result");
                        String errormsg = response.optString("ErrMsg");
                        // Data is kept as a JSON string and handed to Gson below; a missing key
                        // gives an empty string.
                        String data = response.optString("Data");
                        Log.i("CaseFragment", "onResponse: "+data);

                        switch (result){
                            case 0:
                                patientDetailModeLinstener.onFail(errormsg);
                                break;
                            case 1:
                                // The TypeToken keeps List<PatientFollowDetail> as the runtime
                                // target, so each element becomes a PatientFollowDetail.
                                Type type = new TypeToken<List<PatientFollowDetail>>(){}.getType();
                                // Without the shared Gson this branch ends with no callback.
                                if (App.getmGson() != null){
                                    try {
                                        List<PatientFollowDetail> patientFollowDetails = App.getmGson().fromJson(data, type);
                                        patientDetailModeLinstener.onPatientFollowDetailSucee(patientFollowDetails);

                                    }catch (Exception e){
                                        // A parse exception, or one thrown by the success callback
                                        // itself, becomes onFail with a fixed message.
                                        patientDetailModeLinstener.onFail("解析格式错误");
                                    }


                                }
                                break;
                            // Any Result other than 0 or 1, for example 2 or -1, is reported as a
                            // failure with a fixed message.
                            default:
                                patientDetailModeLinstener.onFail("状态码不符合交互规则");
                                break;
                        }
                    }
                });
    }
}
