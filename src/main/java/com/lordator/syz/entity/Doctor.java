/*
 * Represents one doctor account: identity, login and WeChat fields, hospital and department,
 * personal details, and two patient counts. Every field has a getter and setter that store or
 * return the value as given, with no checks; text fields start null and the counts start at 0.
 * Implementing Serializable lets a Doctor go through Java object serialization, which works for
 * every field because each is a String or an int.
 */
package com.lordator.syz.entity;

import java.io.Serializable;

public class Doctor implements Serializable {

    /**
     * ID : 0C8263AEC6EFC0C85BE23904
     * LoginName :
     * RoleTpye : 3
     * Wechat_HeadImg :
     * HospitalName : 广州中医药大学附属第一医院
     * DepartmentName : 肾病科
     * HospitalID : 20200519013
     * HeadImg :
     * Realname :
     * Mobile :
     * Age : 34
     * Gender : 女
     * NickName :
     * Wx_UnionID :
     * departID : 15550519M002
     * patientInHomeCount : 0
     * patientInHosCount : 0
     */

    private String ID;
    private String LoginName;
    /**
     * RoleTpye holds the role as a string code; this class accepts any value and defines no
     * meaning for it.
     */
    private String RoleTpye;
    private String Wechat_HeadImg;
    /**
     * Hospital and department are kept both as names and as identifiers (HospitalID, departID),
     * and nothing here keeps the two in step.
     */
    private String HospitalName;
    private String DepartmentName;
    private String HospitalID;
    private String HeadImg;
    private String Realname;
    private String Mobile;
    /**
     * Age is text even though the sample holds a number, so callers must parse it before comparing
     * or doing arithmetic, and a blank value fails to parse.
     */
    private String Age;
    /**
     * Gender is free text, with no fixed set of allowed values enforced here.
     */
    private String Gender;
    private String NickName;
    private String Wx_UnionID;
    /**
     * departID alone starts lowercase, while its accessors are still getDepartID and setDepartID.
     */
    private String departID;
    /**
     * Both counts are primitives, so a record that never sets them reads 0, and a missing count
     * can't be told apart from a real zero.
     */
    private int patientInHomeCount;
    private int patientInHosCount;

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }


    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public String getHospitalID() {
        return HospitalID;
    }

    public void setHospitalID(String hospitalID) {
        HospitalID = hospitalID;
    }

    public String getHospitalName() {
        return HospitalName;
    }

    public void setHospitalName(String hospitalName) {
        HospitalName = hospitalName;
    }

    public String getId() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getRealname() {
        return Realname;
    }

    public void setRealname(String realname) {
        Realname = realname;
    }

    public String getRoleTpye() {
        return RoleTpye;
    }

    public void setRoleTpye(String roleTpye) {
        RoleTpye = roleTpye;
    }

    public String getWechat_HeadImg() {
        return Wechat_HeadImg;
    }

    public void setWechat_HeadImg(String wechat_HeadImg) {
        Wechat_HeadImg = wechat_HeadImg;
    }

    public String getWx_UnionID() {
        return Wx_UnionID;
    }

    public void setWx_UnionID(String wx_UnionID) {
        Wx_UnionID = wx_UnionID;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public int getPatientInHomeCount() {
        return patientInHomeCount;
    }

    public void setPatientInHomeCount(int patientInHomeCount) {
        this.patientInHomeCount = patientInHomeCount;
    }

    public int getPatientInHosCount() {
        return patientInHosCount;
    }

    public void setPatientInHosCount(int patientInHosCount) {
        this.patientInHosCount = patientInHosCount;
    }


}
