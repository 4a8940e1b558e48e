/*
 * Start and finish hooks; success gets a PatientID string, failure a message.
 */
package com.lordator.syz.mvp.view;

public interface AddPatientView {
    void onAddPatientStart();
    void onAddPatientSuceess(String PatientID);
    void onAddPatientFali(String msg);
    void onAddPatientFinish();
}
