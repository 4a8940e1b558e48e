/*
 * Loads one follow-up visit's entries through GetFollowUpVisitModeImpl and reports to the view
 * given to the constructor. The view receives getStart first, then either getFollowSuccess with
 * the list or getFollowError with the message, and getFollowEnd last.
 */
package com.lordator.syz.mvp.presenter.Impl;

import com.lordator.syz.entity.EditVisit;
import com.lordator.syz.mvp.mode.GetFollowUpVisitMode;
import com.lordator.syz.mvp.mode.Impl.GetFollowUpVisitModeImpl;
import com.lordator.syz.mvp.presenter.GetFollowUpVisitPresenter;
import com.lordator.syz.mvp.view.GetFollowUpVisitView;

import java.util.List;

public class GetFollowUpVisitPresenterImpl implements GetFollowUpVisitPresenter, GetFollowUpVisitMode.GetFollowUpVisitModeInterface {

    /**
     * Set once in the constructor and never replaced; the presenter does not check it for null.
     */
    private GetFollowUpVisitView getFollowUpVisitView = null;
    private GetFollowUpVisitModeImpl getFollowUpVisitMode = null;

    public GetFollowUpVisitPresenterImpl(GetFollowUpVisitView getFollowUpVisitView) {
        this.getFollowUpVisitView = getFollowUpVisitView;
        getFollowUpVisitMode = new GetFollowUpVisitModeImpl();
    }

    @Override
    public void GetFollowUpVisit(String visitid, String configid) {
        // No check is made on visitid or configid here; they reach the model as given.
        getFollowUpVisitView.getStart();
        getFollowUpVisitMode.GetFollowUpVisit(visitid, configid, this);
    }

    @Override
    public void onSuccess(List<EditVisit> editVisits) {
        getFollowUpVisitView.getFollowSuccess(editVisits);
        getFollowUpVisitView.getFollowEnd();
    }

    @Override
    public void onFail(String msg) {
        getFollowUpVisitView.getFollowError(msg);
        getFollowUpVisitView.getFollowEnd();
    }
}
