/*
 * Holds a check date and a result description as strings, stored and returned unchanged; it has
 * the same two fields and accessors as RenalBiopsy, but the two are distinct types.
 */
package com.lordator.syz.entity;

public class SpecialEvent {

    /**
     * resultDescribe : 个案记录
     * checkDate : 2019-03-26
     */

    private String checkDate;
    private String resultDescribe;

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getResultDescribe() {
        return resultDescribe;
    }

    public void setResultDescribe(String resultDescribe) {
        this.resultDescribe = resultDescribe;
    }
}
