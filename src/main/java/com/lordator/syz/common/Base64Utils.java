/*
 * Converts strings to and from Base64 with Android's Base64 class; null input gives null.
 */
package com.lordator.syz.common;

import android.util.Base64;

public class Base64Utils {

    /**
     * BASE64编码
     */
    public static String getBASE64(String str) {
        // The DEFAULT flag wraps long output with line breaks; the bytes come from the platform
        // charset.
        return str == null ? null : Base64.encodeToString(str.getBytes(), Base64.DEFAULT);
    }

    /**
     * BASE64解码，失败时返回null
     */
    public static String getFromBASE64(String str) {
        try {
            return str == null ? null : new String(Base64.decode(str, Base64.DEFAULT));
        } catch (Exception e) {
            return null;
        }
    }
}
