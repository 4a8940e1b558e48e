package com.lordator.syz.mvp.mode;

import com.lordator.syz.entity.QuestionsMessage;

import java.util.List;

/**
 * Model for question messages: a paged list fetch and sending a question.
 */
public interface QuestionsMessageMode {

    /**
     * isRead filters the list and PageIndex picks the page; first and later pages use separate
     * callbacks.
     */
    void getQuestions(String id, String DoctorId, int isRead, int PageIndex, QuestionsMessageModeLinsenter linsenter);

    void question(String id, String DoctorId, String content, int fild, int flag, QuestionsMessageModeLinsenter linsenter);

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
