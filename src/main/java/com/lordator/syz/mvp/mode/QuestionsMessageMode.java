package com.lordator.syz.mvp.mode;

import com.lordator.syz.entity.QuestionsMessage;

import java.util.List;

/**
 * Model for question messages: a paged list fetch and sending a question.
 */
public interface QuestionsMessageMode {

    /**
     * qaStatus filters the list and pageIndex picks the page; first and later pages use separate
     * callbacks.
     */
    void getQuestions(String qaStatus, String doctorId, int pageIndex, int pageSize, QuestionsMessageModeLinsenter linsenter);

    void question(String search, String qaStatus, String doctorId, int pageIndex, int pageSize, QuestionsMessageModeLinsenter linsenter);

    /**
     * onQuestionsLoad and onQuestionsEnd bracket a request around the data or error callbacks.
     */
    interface QuestionsMessageModeLinsenter {
        void onQuestionsLoad();

        void onQuestions(List<QuestionsMessage> questionsMessages);

        void onNextQuestions(List<QuestionsMessage> questionsMessages);

        void onQuestionsError(String error);

        void onQuestionsEnd();
    }

}
