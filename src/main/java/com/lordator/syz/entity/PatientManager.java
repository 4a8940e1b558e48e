/*
 * Plain read-only record of one patient's identity and contact details; every field is a String,
 * set only by reflection because the class has no setters.
 */
package com.lordator.syz.entity;

/**
 * 随访患者列表中的一位患者
 */
public class PatientManager {

    /**
     * UserID : 79DB8C717B74457FBD7A9C49E9C4AC44
     * RealName : 张三
     * Sex : 男
     * Birthday : 1980-05-01
     * Mobile : 13800138000
     * IDCard : 110101198005010011
     */

    private String UserID;
    private String RealName;
    private String Sex;
    private String Birthday;
    private String Mobile;
    private String IDCard;

    public String getUserID() {
        return UserID;
    }

    public String getRealName() {
        return RealName;
    }

    public String getSex() {
        return Sex;
    }

    /**
     * Birthday stays a text date like the sample, not a date type, so an age must be parsed from
     * it.
     */
    public String getBirthday() {
        return Birthday;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getIDCard() {
        return IDCard;
    }
}
