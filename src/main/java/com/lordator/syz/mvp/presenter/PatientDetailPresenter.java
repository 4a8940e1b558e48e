package com.lordator.syz.mvp.presenter;

/**
 * Presenter for the follow-up detail of one patient under one doctor.
 */
public interface PatientDetailPresenter {
    /**
     * 用户随访详情
     */
    void getPatientFollowDetail(String doctorId, String patientId, String patientName);
}
