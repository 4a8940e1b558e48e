/*
 * Presenter contract for loading a patient's follow-up details by patient id.
 */
package com.lordator.syz.mvp.presenter;

public interface PatientCasePresenter {
    void getPatientFollowDetail(String patientId);
}
