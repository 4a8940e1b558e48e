/*
 * Holds the id and name pair for one patient type, both Strings set only by reflection.
 */
package com.lordator.syz.entity;

/**
 * 患者类型配置
 */
public class PatientTypeConfig {

    /**
     * Id : 1
     * Name : 肾移植
     */

    private String Id;
    private String Name;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
