/*
 * Asks the model for one patient's case record and passes the outcome to a PatientCaseView. The
 * presenter calls the start hook before the request. The anonymous listener then reports success
 * with the PatientCase or failure with a message, and each of its two callbacks ends with
 * onPatientCaseEnd.
 */
package com.lordator.syz.mvp.presenter.Impl;

import com.lordator.syz.entity.PatientCase;
import com.lordator.syz.mvp.mode.GetPatientCaseMode;
import com.lordator.syz.mvp.mode.Impl.GetPatientCaseModeImpl;
import com.lordator.syz.mvp.presenter.PatientCasePresenter;
import com.lordator.syz.mvp.view.PatientCaseView;

public class PatientCasePresenterImpl implements PatientCasePresenter{

    private PatientCaseView patientCaseView=null;
    private GetPatientCaseModeImpl getPatientCaseMode=null;

    public PatientCasePresenterImpl(PatientCaseView patientCaseView) {
        this.patientCaseView=patientCaseView;
        getPatientCaseMode=new GetPatientCaseModeImpl();
    }

    @Override
    public void getPatientFollowDetail(String PatientID) {
        // Called before the request, so a view can show progress that onPatientCaseEnd closes
        // later.
        patientCaseView.onPatientCaseStart();
        getPatientCaseMode.getPatientCase(PatientID, new GetPatientCaseMode.PatientCaseLinstener() {
            @Override
            public void onPatientCaseSucee(PatientCase patientCase) {
                patientCaseView.onPatientCaseSucee(patientCase);
                patientCaseView.onPatientCaseEnd();
            }

            @Override
            public void onFail(String msg) {
                patientCaseView.onPatientCaseFail(msg);
                patientCaseView.onPatientCaseEnd();

            }
        });
    }
}
