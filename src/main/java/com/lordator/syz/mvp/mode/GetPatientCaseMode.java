/*
 * Loads one PatientCase by id and answers through PatientCaseLinstener with the case or a failure
 * message.
 */
package com.lordator.syz.mvp.mode;

import com.lordator.syz.entity.PatientCase;

public interface GetPatientCaseMode {

    void getPatientCase(String id, PatientCaseLinstener linstener);

    /***
     * 得到PatientCase的数据的回调
     *
     */
    interface PatientCaseLinstener {
        void onPatientCaseSucee(PatientCase patientCase);

        void onFail(String msg);
    }
}
