/*
 * Loads the questions and answers of one Q&A thread for the current doctor as a single
 * QuestionDetils object. The request goes to one endpoint and carries the master id, the
 * notification id, a fixed first page of up to 99 items, the logged-in doctor's id and the session
 * token. qaStatus is added only when it is non-empty. The response is parsed with a new Gson and
 * routed to the listener's onSuccess, to onFailure on a parse problem, or to onError with a
 * message.
 */
package com.lordator.syz.mvp.mode.Impl;

import android.text.TextUtils;

import com.lordator.syz.App;
import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.common.CustomJsonObjectCallBack;
import com.lordator.syz.entity.QuestionDetils;
import com.lordator.syz.mvp.mode.QuestionMode;
import com.chen.concise.ConciseManager;
import com.chen.concise.http.HttpManager;
import com.chen.concise.http.request.RequestCall;
import com.google.gson.Gson;

import org.json.JSONObject;

public class QuestionModeImpl implements QuestionMode {
    @Override
    public void QueryQuestionDetailsData(String NotificationID, String QAMasterID,String qaStatus,
                                         final Listener<QuestionDetils> listListener) {
        RequestCall  requestCall;
        // TextUtils.isEmpty treats null and the empty string alike, so either one leaves qaStatus
        // out of the query.
        if (TextUtils.isEmpty(qaStatus)){
             // Paging is fixed at page 1 with up to 99 items. The doctor id and the token are read
             // from App and ConciseManager when the request is built, so a doctor must already be
             // set at that point.
             requestCall = HttpManager.get().url(ApiUrl.QABYQAMASTERIDANDDOCTORIDLIST)
                    .addParams("QAMasterID",QAMasterID)
                    .addParams("NotificationID",NotificationID)
                    .addParams("pageSize","99")
                    .addParams("pageIndex","1")
                    .addParams("doctorId", App.getDoctor().getId())
                    .addParams("token",ConciseManager.getBuilders().getToken())
                    .build();
        }else {
             // This is the same request with qaStatus added; every other parameter matches the
             // branch above.
             requestCall = HttpManager.get().url(ApiUrl.QABYQAMASTERIDANDDOCTORIDLIST)
                    .addParams("QAMasterID",QAMasterID)
                    .addParams("NotificationID",NotificationID)
                    .addParams("qaStatus",qaStatus)
                    .addParams("pageSize","99")
                    .addParams("pageIndex","1")
                     .addParams("doctorId", App.getDoctor().getId())
                     .addParams("token",ConciseManager.getBuilders().getToken())
                    .build();
        }
        // Both branches produce one RequestCall, so a single set of callbacks handles either
        // query.
        requestCall.execute(new CustomJsonObjectCallBack() {
            @Override
            public void onSuccess(int result, JSONObject data, String msg) {
                // A parse failure is logged and reported through onFailure.
                try {
                    Gson gson = new Gson();
                    // A null data makes toString throw, and that exception lands in the same catch
                    // as a malformed body.
                    QuestionDetils questionDetils = gson.fromJson(data.toString(),QuestionDetils.class);
                    listListener.onSuccess(questionDetils);
                }catch (Exception ex){
                    ex.printStackTrace();
                    listListener.onFailure();
                }
            }

            @Override
            public void onCustomError(int result, JSONObject data, String msg) {
                // Server-reported errors and other errors both reach onError with a message,
                // whereas a parse failure calls onFailure with none.
                listListener.onError(msg);
            }

            @Override
            public void onOntherError(String error) {
                listListener.onError(error);
            }
        });
    }

}
