/*
 * Two no-argument hooks, a success callback with an AddFristReturn, and a failure callback with a
 * message.
 */
package com.lordator.syz.mvp.view;

import com.lordator.syz.entity.AddFristReturn;

public interface AddFollowupvisitView {
    void onStartAdd();
    void onEndAdd();
    void onSucceAdd(AddFristReturn fristReturn);
    void onSucceFail(String msg);
}
