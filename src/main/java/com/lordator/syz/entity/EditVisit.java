/*
 * Holds one menu row of a visit edit screen behind read-only getters; with no setters or value
 * constructor, its private fields can only be filled by reflection, such as JSON mapping by field
 * name.
 */
package com.lordator.syz.entity;

/**
 * 一次随访的一个菜单项，及该次随访已上传的图片数
 */
public class EditVisit {

    /**
     * ID : D420680CD3131BCE2B20AD28
     * Name : 血常规
     * Remark : 化验单
     * PicCount : 2
     */

    private String ID;
    private String Name;
    private String Remark;
    private int PicCount;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getRemark() {
        return Remark;
    }

    public int getPicCount() {
        return PicCount;
    }
}
