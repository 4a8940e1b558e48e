/*
 * Declares adding or editing picture records for a visit, patient and doctor. Each call reports
 * through its own listener: success carries no data, failure carries a message.
 */
package com.lordator.syz.mvp.mode;

public interface AddPictureMode {
    /**
     * The listener is the last argument; every other value, including the menu id and name, is
     * passed as a string.
     */
    void addImage(String imgUrl, String visitId, String patientId, String doctorId, String menuId, String menuName, String remark, AddPictureLinsener addPictureLinsener);
    /**
     * Like addImage, with a trailing pictureIds that names the existing picture records to edit.
     */
    void EditImage(String imgUrl, String visitId, String patientId, String doctorId, String menuId, String menuName, String remark, String pictureIds, EditPictureLinsener editPictureLinsener);

    interface EditPictureLinsener {

        void onEditImaeSucees();

        void onEditImageFail(String msg);
    }

    interface AddPictureLinsener {

        void onAddImaeSucees();

        void onAddImageFail(String msg);
    }
}
