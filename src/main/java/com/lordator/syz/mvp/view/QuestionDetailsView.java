/*
 * QuestionPresenterImpl calls showLoad first, then hildeLoad right before onSuccess or onError.
 */
package com.lordator.syz.mvp.view;

import com.lordator.syz.entity.QuestionDetils;

public interface QuestionDetailsView {
    void showLoad();
    void hildeLoad();
    void onSuccess(QuestionDetils questionDetils);
    void onError(String msg);
}
