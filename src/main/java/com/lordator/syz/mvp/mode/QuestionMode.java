/*
 * Queries question details by notification id, thread id and status; the listener gets the
 * details, an error text, or onFailure.
 */
package com.lordator.syz.mvp.mode;

import com.lordator.syz.entity.QuestionDetils;

public interface QuestionMode {
    void  QueryQuestionDetailsData(String notificationId, String qaMasterId, String qaStatus, Listener<QuestionDetils> listener);

    interface Listener<T> {
       void onSuccess(T t);

        void onError(String msg);

        void onFailure();
    }
}
