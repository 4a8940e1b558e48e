/*
 * Presenter contract for creating a follow-up visit, and for editing the time, month and type of
 * an existing visit identified by visitId.
 */
package com.lordator.syz.mvp.presenter;

public interface AddFollowupvisitPresenter {
    void AddFollowupvisi(String DocotorId, String PatientId, String VisitTime, String VisitMonth, String ConfigId, String ImageUrl);
    void EditFollowTimeupvisi(String DocotorId, String PatientId, String VisitTime,
                              String VisitMonth, String ConfigId, String visitId);

}
