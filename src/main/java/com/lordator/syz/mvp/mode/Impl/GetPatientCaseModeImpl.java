/*
 * Loads one patient's case record with a GET request carrying PatientID, and converts the
 * response's data object into a PatientCase with the app-wide Gson instance.
 * CustomJsonObjectCallBack splits the outcome into success, server-reported error and other error.
 * Each failure path ends in the listener's onFail with the message it received.
 */
package com.lordator.syz.mvp.mode.Impl;

import com.lordator.syz.App;
import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.common.CustomJsonObjectCallBack;
import com.lordator.syz.entity.PatientCase;
import com.lordator.syz.mvp.mode.GetPatientCaseMode;
import com.chen.concise.http.HttpManager;

import org.json.JSONObject;

public class GetPatientCaseModeImpl implements GetPatientCaseMode {
    @Override
    public void getPatientCase(String PatientID, final PatientCaseLinstener patientCaseLinstener) {
        HttpManager.get().url(ApiUrl.PATIENT_CASE_URL).addParams("PatientID",PatientID)
                .build()
                .execute(new CustomJsonObjectCallBack() {
                    @Override
                    public void onSuccess(int result, JSONObject data, String msg) {
                        // A success that carries no data object is treated as a failure, and the
                        // server message is passed to onFail.
                        if (data!=null){
                            PatientCase patientCase = App.getmGson().fromJson(data.toString(), PatientCase.class);
                            patientCaseLinstener.onPatientCaseSucee(patientCase);
                        }else {
                            patientCaseLinstener.onFail(msg);
                        }
                    }

                    @Override
                    public void onCustomError(int result, JSONObject data, String msg) {
                        patientCaseLinstener.onFail(msg);
                    }

                    @Override
                    public void onOntherError(String error) {
                        // The error string from this path goes straight to the same onFail used
                        // for server-reported errors.
                        patientCaseLinstener.onFail(error);
                    }
                });

    }

}
