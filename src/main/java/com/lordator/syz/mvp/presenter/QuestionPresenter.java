package com.lordator.syz.mvp.presenter;

public interface QuestionPresenter {
    /**
     * Loads question detail data for a user, client id and doc id.
     */
    void QueryQuestionDetailsData(String userId, String clientid, String docId);
}
