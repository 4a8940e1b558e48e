/*
 * Key names shared across the app: JSON response fields read by the callback classes, intent extra
 * keys, and two mutable process-wide values.
 */
package com.lordator.syz.common;

/**
 * 自定义常量
 */

public class Constant {

    /**
     * 网络请求返回结果
     */
    //结果
    public static final String RESULT = "Result";
    //数据
    public static final String DATA = "Data";
    //错误信息
    public static final String ERRMSG = "ErrMsg";

    /**
     * 各个页面的数据
     */
    public static final String INTENTDATA = "data";

    /**
     * Same string as INTENTDATA, so both constants name one and the same extra.
     */
    public static final String PHOTODATA = "data";

    //Position
    public static final String POSITION = "position";

    public static final String PUSHCLIENTID = "clientid";

    public static String Value = "";

    public static boolean IsHome = false;




}
