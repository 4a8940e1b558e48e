package com.lordator.syz.mvp.presenter;

public interface QuestionPresenter {
    /**
     * Loads question detail data for a notification, a Q&A thread and a Q&A status.
     */
    void QueryQuestionDetailsData(String notificationId, String qaMasterId, String qaStatus);
}
