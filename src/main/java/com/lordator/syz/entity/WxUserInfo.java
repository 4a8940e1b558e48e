/*
 * Read-only profile of a user: nickname, head image address and unionid, with field names kept
 * identical to the lowercase JSON keys.
 */
package com.lordator.syz.entity;

/**
 * 微信用户信息
 */
public class WxUserInfo {

    /**
     * nickname : NICKNAME
     * headimgurl : http://host/head.jpg
     * unionid : UNIONID
     */

    private String nickname;
    private String headimgurl;
    private String unionid;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }
}
