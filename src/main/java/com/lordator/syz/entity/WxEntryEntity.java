/*
 * Holds the access_token and openid values, with field names that match the underscored JSON keys
 * exactly; they are filled by reflection.
 */
package com.lordator.syz.entity;

/**
 * 微信授权码换来的access_token
 */
public class WxEntryEntity {

    /**
     * access_token : ACCESS_TOKEN
     * openid : OPENID
     */

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
