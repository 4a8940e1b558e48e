/*
 * PatientCasePresenterImpl calls onPatientCaseStart first, then success or fail, and
 * onPatientCaseEnd last.
 */
package com.lordator.syz.mvp.view;

import com.lordator.syz.entity.PatientCase;

public interface PatientCaseView {
    void onPatientCaseStart();
    void onPatientCaseEnd();
    void onPatientCaseSucee(PatientCase patientCase);
    void onPatientCaseFail(String msg);
}
