/*
 * Fetches EditVisit entries by visit and config id; success gives the list, failure gives a
 * message.
 */
package com.lordator.syz.mvp.mode;

import com.lordator.syz.entity.EditVisit;

import java.util.List;

public interface GetFollowUpVisitMode {
    void GetFollowUpVisit(String visitId, String configId, GetFollowUpVisitModeInterface getFollowUpVisitModeInterface);

    interface GetFollowUpVisitModeInterface {
        void onFail(String msg);

        void onSuccess(List<EditVisit> editVisit);
    }
}
