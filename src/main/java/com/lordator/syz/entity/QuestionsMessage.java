/*
 * Summarizes one consultation record: creator and replier identifiers, department and doctor
 * fields, first and last message text, an image URL, a project id, a creation time and an int
 * QAStatus. Every field has a getter and setter that store or return the value unchanged, with no
 * trimming, defaults or validation.
 */
package com.lordator.syz.entity;

public class QuestionsMessage {
//ID：咨询主表主键，QAStatus：结束状态：咨询结束/未结束
//FirstMessage：首条信息，LastMessage：末条
    /**
     * CreateDate : 2019-09-03 04:41:03
     * CreateUser : B07A340FBC8E52CC4E596C5D
     * DepartmentID :
     * DoctorImgUrl :
     * DoctorName :
     * FirstMessage : 第一条消息
     * ID : B2C36A8DDF0B047E6184CF84
     * LastMessage : 专家表参选自荐书专家表参选自荐书
     * ProjectID :
     * QAImgUrl :
     * QAStatus : 0
     * ReplyUserID : AB1223F09FDC5630F7B11D0F
     */

    private String CreateDate;
    private String CreateUser;
    private String DepartmentID;
    private String DoctorImgUrl;
    private String DoctorName;
    /**
     * FirstMessage and LastMessage are independent strings, and nothing here checks that they
     * differ or derives one from a message list.
     */
    private String FirstMessage;
    private String ID;
    private String LastMessage;
    private String ProjectID;
    private String QAImgUrl;
    /**
     * QAStatus is an int, so when it is unset it reads 0 and can't be told apart from a status
     * actually sent as 0.
     */
    private int QAStatus;
    /**
     * Unlike QuestionDetils.QAInfoListBean, this class has no IsReply or QAType field, so QAStatus
     * is its only state code.
     */
    private String ReplyUserID;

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

    public String getFirstMessage() {
        return FirstMessage;
    }

    public void setFirstMessage(String FirstMessage) {
        this.FirstMessage = FirstMessage;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getLastMessage() {
        return LastMessage;
    }

    public void setLastMessage(String LastMessage) {
        this.LastMessage = LastMessage;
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

    public int getQAStatus() {
        return QAStatus;
    }

    public void setQAStatus(int QAStatus) {
        this.QAStatus = QAStatus;
    }

    public String getReplyUserID() {
        return ReplyUserID;
    }

    public void setReplyUserID(String ReplyUserID) {
        this.ReplyUserID = ReplyUserID;
    }
}
