package com.lordator.syz.entity;

/**
 * 个案列表记录list对象
 */
public class CaseListItemEntity {

    private String checkDate;
    private String surgeryName;

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    /**
     * This accessor pair reads and writes the surgeryName field, so a resultDescribe value ends up
     * stored there.
     */
    public String getResultDescribe() {
        return surgeryName;
    }

    /**
     * Writes into surgeryName; there is no separate resultDescribe field in this class.
     */
    public void setResultDescribe(String resultDescribe) {
        this.surgeryName = resultDescribe;
    }

}
