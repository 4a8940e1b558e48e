/*
 * Presenter contract for attaching a picture to a follow-up visit, and for editing pictures
 * identified by PictureIds.
 */
package com.lordator.syz.mvp.presenter;

public interface AddPicturePresenter {
    void addImage(String ImgUrl, String visitid, String PatientId, String DoctorId, String menuId, String MenuName, String remark);
    void editImage(String ImgUrl, String visitid, String PatientId, String DoctorId, String menuId, String MenuName, String remark,String PictureIds);
}
