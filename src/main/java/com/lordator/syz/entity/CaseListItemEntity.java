/*
 * Carries one case list record made of a check date, a surgery name and a result description, all
 * kept as unparsed strings.
 */
package com.lordator.syz.entity;

/**
 * 个案列表记录list对象
 */
public class CaseListItemEntity {

    /**
     * Dates stay as text, and nothing here parses or validates their layout.
     */
    private String checkDate;
    private String surgeryName;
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
