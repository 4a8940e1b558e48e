/*
 * Presenter contract for loading one follow-up visit's data by visit id and config id.
 */
package com.lordator.syz.mvp.presenter;

public interface GetFollowUpVisitPresenter {
    void GetFollowUpVisit(String visitid, String configid);
}
