/*
 * Start and finish hooks, a no-argument success and a failure with a message.
 */
package com.lordator.syz.mvp.view;

public interface EditPatientView {
    void onEditPatientStart();
    void onEditPatientSuceess();
    void onEditPatientFali(String msg);
    void onEditPatientFinish();
}
