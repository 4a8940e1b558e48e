package com.lordator.syz.mvp.mode;

/**
 * Model for creating and editing patient records.
 */
public interface EditPatientMode {
    /***
     *
     *
     * @param doctorId    医生id
     * @param realName    用户名
     * @param sex 性别
     * @param age 年龄
     * @param tel 电话
     * @param addPatientListener
     */
    void AddPatient(String doctorId, String realName,
                       String sex, String age, String tel, AddPatientListener addPatientListener);

    /**
     * Creates a patient from an IM name alone; on success the listener receives the new patient
     * id.
     */
    void AddNewPatient(String ImName, AddPatientListener addPatientListener);

    /**
     * Unlike AddPatient, doctorId comes last here, after tel.
     */
    void EditPatient(String patientId, String realName,
                       String sex, String age, String tel, String doctorId, EditPatientListener editPatientListener);

    interface EditPatientListener {
        void onEditSucess();

        void onEditFail(String msg);
    }

    interface AddPatientListener {
        void onSucess(String patientId);

        void onFail(String msg);
    }
}
