package com.lordator.syz.mvp.mode;

/**
 * Model for saving a picture record tied to a patient and visit.
 */
public interface AddPictureMode {
    void addImage(String patientId, String visitId, String imageName, String firstVisitDate, String firstVisitTips, String firstVisitAdvice, final String doctorId, AddPictureLinsener addPictureLinsener);
    /**
     * Like addImage, with a leading id that names the existing picture record to edit.
     */
    void EditImage(String id, String patientId, String visitId, String imageName, String firstVisitDate, String firstVisitTips, String firstVisitAdvice, final String doctorId, EditPictureLinsener editPictureLinsener);

    interface EditPictureLinsener {

        void onEditImaeSucees();

        void onEditImageFail(String msg);
    }

    interface AddPictureLinsener {

        void onAddImaeSucees();

        void onAddImageFail(String msg);
    }
}
