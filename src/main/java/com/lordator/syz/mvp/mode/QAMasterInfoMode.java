/*
 * Sends a doctor's reply content for a question thread as a GET to the reply URL, with doctor id,
 * thread id and content as query parameters. onSendLoad fires before the request. The callback
 * then calls onSendOk or onSendFail, and onSendEnd after either one.
 */
package com.lordator.syz.mvp.mode;

import android.text.TextUtils;

import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.common.CustomJsonObjectCallBack;
import com.chen.concise.http.HttpManager;
import com.chen.concise.http.builder.GetBuilder;

import org.json.JSONObject;

public class QAMasterInfoMode {


    public interface QAMasterInfoModeLinsenter{
        void onSendLoad();
        void onSendOk(String message);
        void onSendFail(String fail);
        void onSendEnd();
    }

    public void sendQAMasterInfo(String doctorID, String qaMasterID,String content,String QAStatus,final QAMasterInfoModeLinsenter qaMasterInfoModeLinsenter){
        qaMasterInfoModeLinsenter.onSendLoad();
        GetBuilder getBuilder;
        // TextUtils.isEmpty treats null and "" alike, so in both cases the QAStatus parameter is
        // left out entirely rather than sent blank. Otherwise it is appended after content.
        if(TextUtils.isEmpty(QAStatus)){
            getBuilder=HttpManager.get()
                    .url(ApiUrl.SEND_HUIFU)
                    .addParams("doctorID",doctorID)
                    .addParams("qaMasterID",qaMasterID)
                    .addParams("content",content);

        }else{
            getBuilder=HttpManager.get()
                    .url(ApiUrl.SEND_HUIFU)
                    .addParams("doctorID",doctorID)
                    .addParams("qaMasterID",qaMasterID)
                    .addParams("content",content)
                    .addParams("QAStatus",QAStatus);
        }
        getBuilder.build().execute(new CustomJsonObjectCallBack() {
            @Override
            public void onSuccess(int result, JSONObject data, String msg) {
                qaMasterInfoModeLinsenter.onSendOk(msg);
                qaMasterInfoModeLinsenter.onSendEnd();
            }

            // Server rejections and other failures both reach onSendFail; the result code and data
            // are not passed on.
            @Override
            public void onCustomError(int result, JSONObject data, String msg) {
                qaMasterInfoModeLinsenter.onSendFail(msg);
                qaMasterInfoModeLinsenter.onSendEnd();
            }

            @Override
            public void onOntherError(String error) {
                qaMasterInfoModeLinsenter.onSendFail(error);
                qaMasterInfoModeLinsenter.onSendEnd();
            }
        });
    }

}
