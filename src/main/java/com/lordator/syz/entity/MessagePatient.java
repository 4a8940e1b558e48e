/*
 * Holds one message row with sender name, text, type and timestamp; the getters expose only those
 * values, and the fields are filled by reflection because no setters exist.
 */
package com.lordator.syz.entity;

/**
 * 首页与消息列表中的一条消息；MessageType 2为问答，3为通知
 */
public class MessagePatient {

    /**
     * ID : 41F2D3D6F65F2836F8890042
     * PatId : 79DB8C717B74457FBD7A9C49E9C4AC44
     * RealName : 张三
     * Content : 22:22阿斯顿法
     * MessageType : 2
     * QAMasterID : 5A1B
     * CreateDate : 2020-07-22T16:43:32
     */

    private String ID;
    private String PatId;
    private String RealName;
    private String Content;
    private int MessageType;
    private String QAMasterID;
    /**
     * Kept as the raw text shown above, a date and a time joined by T, so any display of it needs
     * its own parsing.
     */
    private String CreateDate;

    public String getID() {
        return ID;
    }

    public String getRealName() {
        return RealName;
    }

    public String getContent() {
        return Content;
    }

    public int getMessageType() {
        return MessageType;
    }

    public String getQAMasterID() {
        return QAMasterID;
    }

    public String getCreateDate() {
        return CreateDate;
    }
}
