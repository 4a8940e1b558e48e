package com.lordator.syz.mvp.presenter;

/**
 * Presenter for the paged follow-up details of one patient.
 */
public interface PatientDetailPresenter {
    /**
     * 用户随访详情
     */
    void getPatientFollowDetail(String patientId, String pageIndex, String pageSize);
}
