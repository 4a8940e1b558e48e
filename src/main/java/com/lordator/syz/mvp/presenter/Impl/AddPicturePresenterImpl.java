/*
 * Validates a picture-attach request and forwards it, or an edit request, to AddPictureModeImpl,
 * reporting progress to one of two views. Add calls and their callbacks use addPictureView, and
 * edit calls and theirs use editVisitPictureView; each view is null until its setter runs. The
 * presenter is the model's listener for both requests, and each callback reports the result before
 * the end call.
 */
package com.lordator.syz.mvp.presenter.Impl;

import android.text.TextUtils;

import com.lordator.syz.mvp.mode.AddPictureMode;
import com.lordator.syz.mvp.mode.Impl.AddPictureModeImpl;
import com.lordator.syz.mvp.presenter.AddPicturePresenter;
import com.lordator.syz.mvp.view.AddPictureView;
import com.lordator.syz.mvp.view.EditVisitPictureView;

public class AddPicturePresenterImpl implements AddPicturePresenter,
        AddPictureMode.AddPictureLinsener, AddPictureMode.EditPictureLinsener {
    private AddPictureView addPictureView = null;
    private EditVisitPictureView editVisitPictureView = null;
    private AddPictureModeImpl addPictureMode = null;

    public AddPicturePresenterImpl() {
        addPictureMode = new AddPictureModeImpl();
    }

    public void setAddPictureView(AddPictureView addPictureView) {
        this.addPictureView = addPictureView;
    }

    public void setEditVisitPictureView(EditVisitPictureView editVisitPictureView) {
        this.editVisitPictureView = editVisitPictureView;
    }

    @Override
    public void addImage(String ImgUrl, String visitid, String PatientId, String DoctorId, String menuId, String MenuName,
                         String remark) {
        // Only ImgUrl, visitid, PatientId and DoctorId are required. They are checked in that
        // order and the first empty one is reported; menuId, MenuName and remark go through as
        // given. A failed check calls onAddImageFail without onAddStart or onAddEnd.
        if (TextUtils.isEmpty(ImgUrl)) {
            addPictureView.onAddImageFail("图片地址不能为空");
        } else if (TextUtils.isEmpty(visitid)) {
            addPictureView.onAddImageFail("随访id为空");
        } else if (TextUtils.isEmpty(PatientId)) {
            addPictureView.onAddImageFail("患者id为空");
        } else if (TextUtils.isEmpty(DoctorId)) {
            addPictureView.onAddImageFail("医生id为空");
        } else {
            addPictureView.onAddStart();
            addPictureMode.addImage(ImgUrl, visitid, PatientId, DoctorId, menuId, MenuName, remark, this);
        }
    }

    @Override
    public void editImage(String ImgUrl, String visitid, String PatientId, String DoctorId, String menuId, String MenuName,
                          String remark, String PictureIds) {
        // Unlike addImage, no field is checked here; every value, including PictureIds, goes to
        // the model as received.
        editVisitPictureView.onEditVisitStart();
        addPictureMode.EditImage(ImgUrl, visitid, PatientId, DoctorId, menuId, MenuName, remark, PictureIds, this);
    }


    @Override
    public void onAddImaeSucees() {
        addPictureView.onAddImageSucee();
        addPictureView.onAddEnd();
    }

    @Override
    public void onAddImageFail(String msg) {
        addPictureView.onAddImageFail(msg);
        addPictureView.onAddEnd();
    }

    @Override
    public void onEditImaeSucees() {
        editVisitPictureView.onEditVisitImageSucee();
        editVisitPictureView.onEditVisitEnd();
    }

    @Override
    public void onEditImageFail(String msg) {
        editVisitPictureView.onEditVisitImageFail(msg);
        editVisitPictureView.onEditVisitEnd();
    }
}
