/*
 * Presenter contract for adding a patient from personal details or from a zhuYuanHao value, and
 * for editing an existing patient's details.
 */
package com.lordator.syz.mvp.presenter;

public interface EditPatientPresenter {
    void addPatient(String doctorid, String patientName, String sex, String idcard, String phone);
    void AddNewPatient(String zhuYuanHao);
    void editPatient(String doctorid, String PatientID, String mobile, String realName, String ID_Card, String gender);
}
