/*
 * Declares only two private strings, type and url, with no methods and just the default
 * constructor.
 */
package com.lordator.syz.entity;

public class UpdataImage {
    /**
     * type : editVisit
     * url : D:/IIS/ebld/Uploadfile/Spwelfare/picture/20200914140449AUVZVFR.jpg
     */
    private String type;
    private String url;

}
