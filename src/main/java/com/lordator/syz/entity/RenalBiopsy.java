/*
 * Holds a check date and a result description as strings with plain accessors; it has the same two
 * fields as SpecialEvent but is a distinct type, so the two can't stand in for each other.
 */
package com.lordator.syz.entity;

public class RenalBiopsy {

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
