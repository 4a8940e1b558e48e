/*
 * Loads the detail of one notification with a GET request carrying its NotificationID, and
 * converts the data object into a NotificationDetail with a fresh Gson. Calls to the listener are
 * bracketed: shoLoad before the request, then onDetail or onDetailError, and onEnd last on every
 * callback path. Each listener call is guarded by a null check, so a null listener receives
 * nothing.
 */
package com.lordator.syz.mvp.mode.Impl;

import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.common.CustomJsonObjectCallBack;
import com.lordator.syz.entity.NotificationDetail;
import com.lordator.syz.mvp.mode.NotiDetailMode;
import com.chen.concise.http.HttpManager;
import com.google.gson.Gson;

import org.json.JSONObject;

public class NotiDetailModeImpl implements NotiDetailMode {

    @Override
    public void getDetails(final String notificationId, final NotiDetailModeLinsenter notiDetailModeLinsenter) {
        if (notiDetailModeLinsenter!=null){
            notiDetailModeLinsenter.shoLoad();
        }
        HttpManager.get().url(ApiUrl.DETAILS_URL)
                .addParams("NotificationID",notificationId)
                .build()
                .execute(new CustomJsonObjectCallBack() {
                    @Override
                    public void onSuccess(int result, JSONObject data, String msg) {
                        // The value starts as null, so a failed parse still reaches onDetail, with
                        // null in place of an object.
                        NotificationDetail notificationDetail = null;
                        try {
                            Gson gson =  new Gson();
                            // If data is null, toString throws inside the try; the exception is
                            // only printed.
                            notificationDetail = gson.fromJson(data.toString(),NotificationDetail.class);
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }finally {
                            // The finally block makes onDetail and then onEnd run whether or not
                            // parsing succeeded.
                            if (notiDetailModeLinsenter!=null){
                                notiDetailModeLinsenter.onDetail(notificationDetail);
                                notiDetailModeLinsenter.onEnd();
                            }
                        }
                    }

                    @Override
                    public void onCustomError(int result, JSONObject data, String msg) {
                        // Server-reported and other errors share the same sequence: the message
                        // goes to onDetailError, then onEnd.
                        if (notiDetailModeLinsenter!=null){
                            notiDetailModeLinsenter.onDetailError(msg);
                            notiDetailModeLinsenter.onEnd();
                        }
                    }

                    @Override
                    public void onOntherError(String error) {
                        if (notiDetailModeLinsenter!=null){
                            notiDetailModeLinsenter.onDetailError(error);
                            notiDetailModeLinsenter.onEnd();
                        }
                    }
                });
    }

}
