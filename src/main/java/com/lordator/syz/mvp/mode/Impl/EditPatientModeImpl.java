/*
 * Shares patientRequest between AddPatient and EditPatient, posting five patient fields to
 * ApiUrl.EDIT_PATIENT_URL; EditPatient adds PatientID, while AddPatient sends none. AddNewPatient
 * instead posts only ZhuYuanHao to ApiUrl.ADD_PATIENT_URL. Both add paths report through the
 * shared execute, which hands the success text back as the patient id.
 */
package com.lordator.syz.mvp.mode.Impl;

import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.common.CustomStringCallBack;
import com.lordator.syz.mvp.mode.EditPatientMode;
import com.chen.concise.http.HttpManager;
import com.chen.concise.http.builder.PostFormBuilder;

/**
 * Adds a patient from the full form or from a hospital number, and edits a patient; Data of an add
 * is the new PatientID.
 */
public class EditPatientModeImpl implements EditPatientMode {

    @Override
    public void AddPatient(String doctorId, String realName, String sex, String idCard, String tel,
                           AddPatientListener addPatientListener) {
        // Sends the same form as an edit but without PatientID, so the one URL serves both cases.
        execute(patientRequest(doctorId, realName, sex, idCard, tel), addPatientListener);
    }

    @Override
    public void AddNewPatient(String zhuYuanHao, AddPatientListener addPatientListener) {
        // Only the hospital number is sent; unlike the full form, no doctor id goes with it.
        execute(HttpManager.postFormBuilder().url(ApiUrl.ADD_PATIENT_URL).addParams("ZhuYuanHao", zhuYuanHao),
                addPatientListener);
    }

    @Override
    public void EditPatient(String doctorId, String patientId, String tel, String realName, String idCard,
                            String sex, final EditPatientListener editPatientListener) {
        // EditPatient takes its arguments in a different order (tel before realName) than
        // patientRequest, so they are remapped here by name; keep that mapping when changing
        // either signature.
        patientRequest(doctorId, realName, sex, idCard, tel).addParams("PatientID", patientId).build()
                .execute(new CustomStringCallBack() {
                    @Override
                    public void onSuccess(int code, String msg, String attach) {
                        editPatientListener.onEditSucess();
                    }

                    @Override
                    public void onCustomError(int code, String msg, String attach) {
                        editPatientListener.onEditFail(attach);
                    }

                    @Override
                    public void onOntherError(String message) {
                        editPatientListener.onEditFail(message);
                    }
                });
    }

    /**
     * The tel argument is sent under the key Mobile.
     */
    private PostFormBuilder patientRequest(String doctorId, String realName, String sex, String idCard, String tel) {
        return HttpManager.postFormBuilder().url(ApiUrl.EDIT_PATIENT_URL)
                .addParams("DoctorID", doctorId)
                .addParams("RealName", realName)
                .addParams("Sex", sex)
                .addParams("IDCard", idCard)
                .addParams("Mobile", tel);
    }

    private void execute(PostFormBuilder request, final AddPatientListener addPatientListener) {
        request.build().execute(new CustomStringCallBack() {
            @Override
            public void onSuccess(int code, String patientId, String attach) {
                addPatientListener.onSucess(patientId);
            }

            @Override
            public void onCustomError(int code, String msg, String attach) {
                addPatientListener.onFail(attach);
            }

            @Override
            public void onOntherError(String message) {
                addPatientListener.onFail(message);
            }
        });
    }
}
