/*
 * Start and end hooks; success carries an AddFristReturn, failure a message string.
 */
package com.lordator.syz.mvp.view;

import com.lordator.syz.entity.AddFristReturn;

public interface EditFollowupvisitTimeView {
    void onEditStart();
    void onEditEnd();
    void onEditSucce(AddFristReturn fristReturn);
    void onEditFail(String msg);
}
