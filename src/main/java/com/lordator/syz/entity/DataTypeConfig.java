package com.lordator.syz.entity;

/**
 * 资料类型配置
 */
public class DataTypeConfig {

    /**
     * Id : 1
     * Name : 化验单
     */

    private String Id;
    /**
     * Field names are kept as the sample JSON keys above, including the capital first letter.
     */
    private String Name;
}
