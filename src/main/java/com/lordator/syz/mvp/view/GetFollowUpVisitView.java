/*
 * Start and end hooks, success with a list of EditVisit entries, and failure with a message.
 */
package com.lordator.syz.mvp.view;

import com.lordator.syz.entity.EditVisit;

import java.util.List;

public interface GetFollowUpVisitView {
    void getStart();
    void getFollowEnd();
    void getFollowSuccess(List<EditVisit> editVisits);
    void getFollowError(String msg);
}
