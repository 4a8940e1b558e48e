/*
 * Checks the fields of an add or edit request for a follow-up visit, passes valid requests to
 * AddFollowupvisitModeImpl, and routes the model's callbacks to one of two views. The add path and
 * its callbacks use only addFollowupvisitView, and the edit path and its callbacks use only
 * editFollowupvisitTimeView. Both views start as null, so the matching setter must run before the
 * matching call. The instance itself is the listener for both model requests. Each accepted
 * request gets a start call on the view before the model call and an end call after the result.
 */
package com.lordator.syz.mvp.presenter.Impl;

import android.text.TextUtils;

import com.lordator.syz.entity.AddFristReturn;
import com.lordator.syz.mvp.mode.AddFollowupvisitMode;
import com.lordator.syz.mvp.mode.Impl.AddFollowupvisitModeImpl;
import com.lordator.syz.mvp.presenter.AddFollowupvisitPresenter;
import com.lordator.syz.mvp.view.AddFollowupvisitView;
import com.lordator.syz.mvp.view.EditFollowupvisitTimeView;

public class AddFollowupvisitPresenterImpl implements AddFollowupvisitPresenter,
        AddFollowupvisitMode.AddFollowupvisitModeLinsener, AddFollowupvisitMode.EditFollowupvisitModeLinsener {
    /**
     * Receives add-path results. It stays null until setAddFollowupvisitView runs, and any
     * add-path method called before then throws NullPointerException.
     */
    private AddFollowupvisitView addFollowupvisitView = null;
    private EditFollowupvisitTimeView editFollowupvisitTimeView = null;
    private AddFollowupvisitModeImpl addFollowupvisitMode = null;

    public AddFollowupvisitPresenterImpl() {
        addFollowupvisitMode = new AddFollowupvisitModeImpl();
    }

    public void setAddFollowupvisitView(AddFollowupvisitView addFollowupvisitView) {
        this.addFollowupvisitView = addFollowupvisitView;
    }

    public void setEditFollowupvisitTimeView(EditFollowupvisitTimeView editFollowupvisitTimeView) {
        this.editFollowupvisitTimeView = editFollowupvisitTimeView;
    }

    @Override
    public void AddFollowupvisi(String DocotorId, String PatientId, String VisitTime, String VisitMonth, String ConfigId, String ImageUrl) {
        // Fields are checked in this order, and only the first empty one is reported. When a check
        // fails, the model is not called and onStartAdd and onEndAdd are skipped. ImageUrl is not
        // checked, so it may be empty. Example: DocotorId "7" with PatientId "" reports the
        // patient id message, even if VisitTime is also empty.
        if (TextUtils.isEmpty(DocotorId)) {
            addFollowupvisitView.onSucceFail("医生id为空");
        } else if(TextUtils.isEmpty(PatientId)){
            addFollowupvisitView.onSucceFail("患者id为空");
        } else if(TextUtils.isEmpty(VisitTime)){
            addFollowupvisitView.onSucceFail("随访时间为空");
        } else if( TextUtils.isEmpty(VisitMonth)){
            addFollowupvisitView.onSucceFail("随访名称不能为空");
        } else if(TextUtils.isEmpty(ConfigId)){
            addFollowupvisitView.onSucceFail("随访类型id不能为空");
        } else {
            addFollowupvisitView.onStartAdd();
            addFollowupvisitMode.addFoll(DocotorId,PatientId,VisitTime,VisitMonth,ConfigId,ImageUrl,this);
        }
    }

    @Override
    public void EditFollowTimeupvisi(String DocotorId, String PatientId, String VisitTime, String VisitMonth, String ConfigId, String visitId) {
        if (TextUtils.isEmpty(DocotorId)) {
            editFollowupvisitTimeView.onEditFail("医生id为空");
        } else if(TextUtils.isEmpty(PatientId)){
            editFollowupvisitTimeView.onEditFail("患者id为空");
        } else if(TextUtils.isEmpty(VisitTime)){
            editFollowupvisitTimeView.onEditFail("随访时间为空");
        } else if( TextUtils.isEmpty(VisitMonth)){
            editFollowupvisitTimeView.onEditFail("随访名称不能为空");
        } else if(TextUtils.isEmpty(ConfigId)){
            editFollowupvisitTimeView.onEditFail("随访类型id不能为空");
        } else if (TextUtils.isEmpty(visitId)){
            editFollowupvisitTimeView.onEditFail("随访id为空");
        } else{
            editFollowupvisitTimeView.onEditStart();
            // Passes this as the listener, so the result arrives in onEditTimeSuccess or
            // onEditTimeFail.
            addFollowupvisitMode.EditFoll(DocotorId,PatientId,VisitTime,VisitMonth,ConfigId,visitId,this);
        }
    }

    @Override
    public void onSuccess(AddFristReturn object) {
        addFollowupvisitView.onSucceAdd(object);
        addFollowupvisitView.onEndAdd();
    }

    @Override
    public void onFail(String msg) {
        // Add failures get a prefix in front of the model's message, while edit failures in
        // onEditTimeFail pass the message unchanged.
        addFollowupvisitView.onSucceFail("添加失败-" + msg);
        addFollowupvisitView.onEndAdd();
    }

    @Override
    public void onEditTimeSuccess(AddFristReturn object) {
        editFollowupvisitTimeView.onEditSucce(object);
        editFollowupvisitTimeView.onEditEnd();
    }

    @Override
    public void onEditTimeFail(String msg) {
        editFollowupvisitTimeView.onEditFail(msg);
        editFollowupvisitTimeView.onEditEnd();
    }
}
