/*
 * Models one question-and-answer thread: a list of QAInfoListBean messages, a PatientDetailedsBean
 * with the patient's profile and neighbouring identifiers, an int state and a QAMasterList string.
 * Both nested classes are static, so each can be created on its own without an outer
 * QuestionDetils, and the outer object only holds references to them. All accessors store and
 * return values as given; reference fields are null and int fields 0 until set, and the list
 * getter hands back the stored list itself.
 */
package com.lordator.syz.entity;

import java.util.List;

public class QuestionDetils {

    /**
     * QAInfoList : [{"CreateDate":"2019-01-30 06:18:53","CreateUser":"CC925D7BA242977ABBB5B87A","DepartmentID":"","DoctorImgUrl":"","DoctorName":"","ID":"51E01BCB2C14EF7EAAC8E592","IsReply":0,"Message":"肾病科描述文字","ProjectID":"","QAImgUrl":"","QAMasterID":"7CD55A165E353531663C6651","QAType":0,"ReceiveUserID":"","ReplyQAID":""}]
     * patientDetaileds : {"Age":21,"Gender":"1","HeadImgUrl":"","patientId":"6C680EE2404B13CB64D61BE5","patientIdLastMasID":"7CD55A165E353531663C6651","patientIdNextMasID":"D1202B6A7280AE7CAC79D72A","weight":"1"}
     * state : 1
     * QAMasterList : D1202B6A7280AE7CAC79D72A
     */

    private String QAMasterList;
    /**
     * Null until set, so callers reading patient fields must check this reference first.
     */
    private PatientDetailedsBean patientDetaileds;
    /**
     * state is a plain int whose values this class does not define; unset, it reads 0.
     */
    private int state;
    /**
     * Messages keep the order they were given in; nothing here sorts them by CreateDate or groups
     * them by QAMasterID.
     */
    private List<QAInfoListBean> QAInfoList;

    public String getQAMasterList() {
        return QAMasterList;
    }

    public void setQAMasterList(String QAMasterList) {
        this.QAMasterList = QAMasterList;
    }

    public PatientDetailedsBean getPatientDetaileds() {
        return patientDetaileds;
    }

    public void setPatientDetaileds(PatientDetailedsBean patientDetaileds) {
        this.patientDetaileds = patientDetaileds;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<QAInfoListBean> getQAInfoList() {
        return QAInfoList;
    }

    public void setQAInfoList(List<QAInfoListBean> QAInfoList) {
        this.QAInfoList = QAInfoList;
    }

    /**
     * Static nested class for the patient block; its getters and setters store values unchanged.
     */
    public static class PatientDetailedsBean {
        /**
         * Age : 21
         * Gender : 1
         * HeadImgUrl :
         * patientId : 6C680EE2404B13CB64D61BE5
         * patientIdLastMasID : 7CD55A165E353531663C6651
         * patientIdNextMasID : D1202B6A7280AE7CAC79D72A
         * weight : 1
         */

        private int Age;
        /**
         * Age is an int while Gender and weight are strings, so an unset age reads 0 but an unset
         * gender or weight reads null, and weight needs parsing before any arithmetic.
         */
        private String Gender;
        private String HeadImgUrl;
        private String patientId;
        /**
         * In the sample, patientIdLastMasID equals the QAMasterID of the listed message and
         * patientIdNextMasID equals QAMasterList, so the same identifier strings recur across
         * these fields and should stay consistent in test data.
         */
        private String patientIdLastMasID;
        private String patientIdNextMasID;
        private String weight;

        public int getAge() {
            return Age;
        }

        public void setAge(int Age) {
            this.Age = Age;
        }

        public String getGender() {
            return Gender;
        }

        public void setGender(String Gender) {
            this.Gender = Gender;
        }

        public String getHeadImgUrl() {
            return HeadImgUrl;
        }

        public void setHeadImgUrl(String HeadImgUrl) {
            this.HeadImgUrl = HeadImgUrl;
        }

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public String getPatientIdLastMasID() {
            return patientIdLastMasID;
        }

        public void setPatientIdLastMasID(String patientIdLastMasID) {
            this.patientIdLastMasID = patientIdLastMasID;
        }

        public String getPatientIdNextMasID() {
            return patientIdNextMasID;
        }

        public void setPatientIdNextMasID(String patientIdNextMasID) {
            this.patientIdNextMasID = patientIdNextMasID;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }

    /**
     * Static nested class for one message in QAInfoList: identifiers, names, URLs and the text are
     * strings, while IsReply, QAStatus and QAType are int codes whose values this class does not
     * define.
     */
    public static class QAInfoListBean {
        /**
         * CreateDate : 2019-01-30 06:18:53
         * CreateUser : CC925D7BA242977ABBB5B87A
         * DepartmentID :
         * DoctorImgUrl :
         * DoctorName :
         * ID : 51E01BCB2C14EF7EAAC8E592
         * IsReply : 0
         * Message : 肾病科描述文字
         * ProjectID :
         * QAImgUrl :
         * QAMasterID : 7CD55A165E353531663C6651
         * QAType : 0
         * ReceiveUserID :
         * ReplyQAID :
         */

        private String CreateDate;
        private String CreateUser;
        private String DepartmentID;
        private String DoctorImgUrl;
        private String DoctorName;
        /**
         * ID uses uppercase accessors getID and setID, matching the field name exactly.
         */
        private String ID;
        /**
         * IsReply is an int rather than a boolean, so checks must compare against specific codes;
         * unset, it reads 0.
         */
        private int IsReply;
        private String Message;
        private String ProjectID;
        /**
         * Image and doctor URLs are raw strings with no validation; the sample leaves them empty.
         */
        private String QAImgUrl;
        /**
         * QAMasterID is stored per message, and nothing here checks that all entries of one
         * QAInfoList share the same value.
         */
        private String QAMasterID;
        /**
         * QAStatus has no entry in the sample above; when it is never set it stays 0.
         */
        private int QAStatus;
        private int QAType;
        private String ReceiveUserID;
        /**
         * ReceiveUserID and ReplyQAID can be empty strings, as in the sample, so a presence check
         * must test for emptiness as well as null.
         */
        private String ReplyQAID;

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getCreateUser() {
            return CreateUser;
        }

        public void setCreateUser(String CreateUser) {
            this.CreateUser = CreateUser;
        }

        public String getDepartmentID() {
            return DepartmentID;
        }

        public void setDepartmentID(String DepartmentID) {
            this.DepartmentID = DepartmentID;
        }

        public String getDoctorImgUrl() {
            return DoctorImgUrl;
        }

        public void setDoctorImgUrl(String DoctorImgUrl) {
            this.DoctorImgUrl = DoctorImgUrl;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public void setDoctorName(String DoctorName) {
            this.DoctorName = DoctorName;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public int getIsReply() {
            return IsReply;
        }

        public void setIsReply(int IsReply) {
            this.IsReply = IsReply;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public String getProjectID() {
            return ProjectID;
        }

        public void setProjectID(String ProjectID) {
            this.ProjectID = ProjectID;
        }

        public String getQAImgUrl() {
            return QAImgUrl;
        }

        public void setQAImgUrl(String QAImgUrl) {
            this.QAImgUrl = QAImgUrl;
        }

        public String getQAMasterID() {
            return QAMasterID;
        }

        public void setQAMasterID(String QAMasterID) {
            this.QAMasterID = QAMasterID;
        }

        public int getQAType() {
            return QAType;
        }

        public void setQAType(int QAType) {
            this.QAType = QAType;
        }

        public String getReceiveUserID() {
            return ReceiveUserID;
        }

        public void setReceiveUserID(String ReceiveUserID) {
            this.ReceiveUserID = ReceiveUserID;
        }

        public String getReplyQAID() {
            return ReplyQAID;
        }

        public void setReplyQAID(String ReplyQAID) {
            this.ReplyQAID = ReplyQAID;
        }


        public int getQAStatus() {
            return QAStatus;
        }

        public void setQAStatus(int QAStatus) {
            this.QAStatus = QAStatus;
        }
    }

}
