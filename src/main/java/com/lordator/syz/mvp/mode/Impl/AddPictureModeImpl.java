/*
 * Posts the same seven picture fields to ApiUrl.ADDPATIENTPICTUR through pictureRequest for both
 * methods; EditImage also sends PictureIds. Success carries no data, so each listener learns only
 * that the post succeeded, or gets a failure text. That text comes from attach for server-reported
 * errors or from the message for other errors.
 */
package com.lordator.syz.mvp.mode.Impl;

import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.common.CustomStringCallBack;
import com.lordator.syz.mvp.mode.AddPictureMode;
import com.chen.concise.http.HttpManager;
import com.chen.concise.http.builder.PostFormBuilder;

/**
 * Stores picture records for one visit and menu; ImgUrl is a comma list of uploaded image urls.
 */
public class AddPictureModeImpl implements AddPictureMode {

    @Override
    public void addImage(String imgUrl, String visitId, String patientId, String doctorId, String menuId,
                         String menuName, String remark, final AddPictureLinsener addPictureLinsener) {
        // No PictureIds is sent on this path, and that is the only field that sets it apart from
        // EditImage.
        pictureRequest(imgUrl, visitId, patientId, doctorId, menuId, menuName, remark).build()
                .execute(new CustomStringCallBack() {
                    @Override
                    public void onSuccess(int code, String msg, String attach) {
                        // code, msg and attach are ignored; the listener is told only that the
                        // post succeeded.
                        addPictureLinsener.onAddImaeSucees();
                    }

                    @Override
                    public void onCustomError(int code, String msg, String attach) {
                        // attach, the third callback argument, is used as the failure text, not
                        // msg.
                        addPictureLinsener.onAddImageFail(attach);
                    }

                    @Override
                    public void onOntherError(String message) {
                        addPictureLinsener.onAddImageFail(message);
                    }
                });
    }

    @Override
    public void EditImage(String imgUrl, String visitId, String patientId, String doctorId, String menuId,
                          String menuName, String remark, String pictureIds, final EditPictureLinsener editPictureLinsener) {
        pictureRequest(imgUrl, visitId, patientId, doctorId, menuId, menuName, remark)
                .addParams("PictureIds", pictureIds).build()
                .execute(new CustomStringCallBack() {
                    @Override
                    public void onSuccess(int code, String msg, String attach) {
                        editPictureLinsener.onEditImaeSucees();
                    }

                    @Override
                    public void onCustomError(int code, String msg, String attach) {
                        editPictureLinsener.onEditImageFail(attach);
                    }

                    @Override
                    public void onOntherError(String message) {
                        editPictureLinsener.onEditImageFail(message);
                    }
                });
    }

    /**
     * Every parameter goes straight into the form, and the builder is returned unbuilt so
     * EditImage can add one more field.
     */
    private PostFormBuilder pictureRequest(String imgUrl, String visitId, String patientId, String doctorId,
                                           String menuId, String menuName, String remark) {
        return HttpManager.postFormBuilder().url(ApiUrl.ADDPATIENTPICTUR)
                .addParams("ImgUrl", imgUrl)
                .addParams("VisitId", visitId)
                .addParams("PatientId", patientId)
                .addParams("DoctorId", doctorId)
                .addParams("MenuId", menuId)
                .addParams("MenuName", menuName)
                .addParams("Remark", remark);
    }
}
