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
     * @param idCard 身份证号
     * @param tel 电话
     * @param addPatientListener
     */
    void AddPatient(String doctorId, String realName,
                       String sex, String idCard, String tel, AddPatientListener addPatientListener);

    /**
     * Creates a patient from a hospital number (住院号) alone; on success the listener receives the
     * new patient id.
     */
    void AddNewPatient(String zhuYuanHao, AddPatientListener addPatientListener);

    /**
     * Unlike AddPatient, patientId follows doctorId and tel comes before the name.
     */
    void EditPatient(String doctorId, String patientId, String tel,
                       String realName, String idCard, String sex, EditPatientListener editPatientListener);

    interface EditPatientListener {
        void onEditSucess();

        void onEditFail(String msg);
    }

    interface AddPatientListener {
        void onSucess(String patientId);

        void onFail(String msg);
    }
}
