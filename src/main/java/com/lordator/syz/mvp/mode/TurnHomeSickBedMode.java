/*
 * Posts the patient id to ApiUrl.HOME_HOSPITAL_URL and reports the outcome through the nested
 * listener interface, which callers implement.
 */
package com.lordator.syz.mvp.mode;

import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.common.CustomStringCallBack;
import com.chen.concise.http.HttpManager;

/**
 * Turns an inpatient into a home-bed patient.
 */
public class TurnHomeSickBedMode {
    public void Turn(String patientId, final TurnHomeSickBedModeLinsenter turnHomeSickBedModeLinsenter) {
        HttpManager.postFormBuilder().url(ApiUrl.HOME_HOSPITAL_URL)
                .addParams("PatientID", patientId)
                .build().execute(new CustomStringCallBack() {
            @Override
            public void onSuccess(int result, String data, String msg) {
                // The returned data is ignored, so success carries no value.
                turnHomeSickBedModeLinsenter.onTurnSuccess();
            }

            @Override
            public void onCustomError(int result, String data, String msg) {
                // Here the callback's third argument is named msg; it sits in the same position
                // the other modes call attach and use as the failure text.
                turnHomeSickBedModeLinsenter.onTurnError(msg);
            }

            @Override
            public void onOntherError(String error) {
                turnHomeSickBedModeLinsenter.onTurnError(error);
            }
        });
    }

    public interface TurnHomeSickBedModeLinsenter {
        void onTurnSuccess();

        void onTurnError(String error);
    }
}
