/*
 * Posts the same five form fields to ApiUrl.ADDVISIT through visitRequest for both operations;
 * adding appends ImageUrl, while editing appends VisitId. The server's JSON data is parsed with
 * the app's shared Gson into AddFristReturn. Each call builds a fresh request, so no state is
 * shared between calls, and results arrive only through the listener passed in.
 */
package com.lordator.syz.mvp.mode.Impl;

import com.lordator.syz.App;
import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.common.CustomJsonObjectCallBack;
import com.lordator.syz.entity.AddFristReturn;
import com.lordator.syz.mvp.mode.AddFollowupvisitMode;
import com.chen.concise.http.HttpManager;
import com.chen.concise.http.builder.PostFormBuilder;

import org.json.JSONObject;

/**
 * Adds a follow-up visit with its uploaded image URLs, or edits one when a visit id is sent; Data
 * holds VisitId and VisitTime.
 */
public class AddFollowupvisitModeImpl implements AddFollowupvisitMode {

    @Override
    public void addFoll(String doctorId, String patientId, String visitTime, String visitMonth, String configId,
                        String imageUrl, final AddFollowupvisitModeLinsener addFollowupvisitModeLinsener) {
        // ImageUrl is the only field this path adds, and no VisitId is sent, which is what
        // separates an add from an edit on the shared URL.
        visitRequest(doctorId, patientId, visitTime, visitMonth, configId).addParams("ImageUrl", imageUrl).build()
                .execute(new CustomJsonObjectCallBack() {
                    @Override
                    public void onSuccess(int code, JSONObject data, String attach) {
                        // data is turned back into text and parsed by Gson; String.valueOf turns a
                        // null object into the text null, which Gson maps to a null result.
                        addFollowupvisitModeLinsener.onSuccess(App.getmGson().fromJson(String.valueOf(data), AddFristReturn.class));
                    }

                    @Override
                    public void onCustomError(int code, JSONObject data, String attach) {
                        // Server-reported errors pass attach, not code or data, to the listener as
                        // the message.
                        addFollowupvisitModeLinsener.onFail(attach);
                    }

                    @Override
                    public void onOntherError(String message) {
                        addFollowupvisitModeLinsener.onFail(message);
                    }
                });
    }

    @Override
    public void EditFoll(String doctorId, String patientId, String visitTime, String visitMonth, String configId,
                         String visitId, final EditFollowupvisitModeLinsener editFollowupvisitModeLinsener) {
        // Editing reuses the add URL and differs only by sending VisitId in place of ImageUrl, so
        // no images are sent here.
        visitRequest(doctorId, patientId, visitTime, visitMonth, configId).addParams("VisitId", visitId).build()
                .execute(new CustomJsonObjectCallBack() {
                    @Override
                    public void onSuccess(int code, JSONObject data, String attach) {
                        editFollowupvisitModeLinsener.onEditTimeSuccess(App.getmGson().fromJson(String.valueOf(data), AddFristReturn.class));
                    }

                    @Override
                    public void onCustomError(int code, JSONObject data, String attach) {
                        editFollowupvisitModeLinsener.onEditTimeFail(attach);
                    }

                    @Override
                    public void onOntherError(String message) {
                        editFollowupvisitModeLinsener.onEditTimeFail(message);
                    }
                });
    }

    /**
     * Returns the builder unbuilt so each caller can append its own last field before build();
     * changing a field here changes both add and edit.
     */
    private PostFormBuilder visitRequest(String doctorId, String patientId, String visitTime, String visitMonth, String configId) {
        return HttpManager.postFormBuilder().url(ApiUrl.ADDVISIT)
                .addParams("DoctorId", doctorId)
                .addParams("PatientId", patientId)
                .addParams("VisitTime", visitTime)
                .addParams("VisitMonth", visitMonth)
                .addParams("ConfigId", configId);
    }
}
