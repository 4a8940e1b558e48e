package com.lordator.syz.mvp.mode;

/**
 * Model that saves a patient's drug plan: the CNI, hormone, anti-proliferative and Rapa drugs with
 * their doses.
 */
public interface SavePatientDrugMode {

    /**
     * All values, including the doses, are passed as strings.
     */
    void saveDrug(String cniDose, String cniName, String hormoneName, String hormoneDose, String kangzhengzhi, String kzzDose,
                  String rapaDose, String rapaName, String patientId, SavePatientDrugLinsenter savePatientDrugLinsenter);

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
