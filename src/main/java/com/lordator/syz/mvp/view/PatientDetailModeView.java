/*
 * PatientDetailPresenterImpl calls Start, then Sucee or Fail, then End; an empty id yields Fail
 * alone.
 */
package com.lordator.syz.mvp.view;

import com.lordator.syz.entity.PatientFollowDetail;

import java.util.List;

public interface PatientDetailModeView {

    void onGetPatientFollowStart();
    void onGetPatientFollowSucee( List<PatientFollowDetail> patientFollowDetails);
    void onGetPatientFollowFail(String msg);
    void onGetPatientFollowEnd();
}
