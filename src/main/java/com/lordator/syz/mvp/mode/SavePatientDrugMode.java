package com.lordator.syz.mvp.mode;

/**
 * Model that saves one drug entry for a patient's visit.
 */
public interface SavePatientDrugMode {

    /**
     * All values, including dose and days, are passed as strings.
     */
    void saveDrug(String patientId, String VisitId, String drugName, String drugDose, String takeWay, String drugFre,
                  String drugUseDays, String remark, String DoctorId, SavePatientDrugLinsenter savePatientDrugLinsenter);

    /**
     * onSaveLoad and onSaveEnd bracket the save around the success or error callback.
     */
    interface SavePatientDrugLinsenter {
        void onSaveLoad();

        void onSaveSuceess();

        void onSaveError(String error);

        void onSaveEnd();

    }

}
