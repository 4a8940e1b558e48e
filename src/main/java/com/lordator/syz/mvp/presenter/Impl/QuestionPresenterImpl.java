/*
 * Fetches one question's details for a QuestionDetailsView and maps three model outcomes onto two
 * view callbacks. showLoad comes before the request. Each listener branch calls hildeLoad first
 * and then onSuccess or onError, so the loading state is cleared before any result is shown.
 */
package com.lordator.syz.mvp.presenter.Impl;

import com.lordator.syz.entity.QuestionDetils;
import com.lordator.syz.mvp.mode.Impl.QuestionModeImpl;
import com.lordator.syz.mvp.mode.QuestionMode;
import com.lordator.syz.mvp.presenter.QuestionPresenter;
import com.lordator.syz.mvp.view.QuestionDetailsView;

/**
 * Presenter for question details.
 */
public class QuestionPresenterImpl implements QuestionPresenter{

    private QuestionDetailsView questionDetailsView;
    private QuestionModeImpl questionModeimpl;

    public QuestionPresenterImpl(QuestionDetailsView questionDetailsView) {
        this.questionDetailsView = questionDetailsView;
        questionModeimpl = new QuestionModeImpl();
    }

    @Override
    public void QueryQuestionDetailsData(String notifiId,String qquestion_id,String qaStatus) {
        questionDetailsView.showLoad();
        // The three ids go to the model unchecked and in the same order. Each call makes a new
        // anonymous listener, which reaches the view through this presenter.
        questionModeimpl.QueryQuestionDetailsData(notifiId,qquestion_id, qaStatus,new QuestionMode.Listener<QuestionDetils>() {
            @Override
            public void onSuccess(QuestionDetils questionDetilses) {
                questionDetailsView.hildeLoad();
                questionDetailsView.onSuccess(questionDetilses);
            }

            @Override
            public void onError(String msg) {
                questionDetailsView.hildeLoad();
                questionDetailsView.onError(msg);
            }

            // onFailure carries no message, so the view is told of a failed request in general.
            @Override
            public void onFailure() {
                questionDetailsView.hildeLoad();
                questionDetailsView.onError("请求失败");

            }
        });
    }
}
