/*
 * Records one surgery entry as a check date, a surgery name and a result text, each stored and
 * returned unchanged.
 */
package com.lordator.syz.entity;

public class PatientSurgery {
    /**
     * checkDate : 2019-03-26
     * surgeryName : 某手术
     * Surgeryresult : 病历症状等
     */

    private String checkDate;
    private String surgeryName;
    /**
     * Surgeryresult alone starts uppercase, and its accessors are getSurgeryresult and
     * setSurgeryresult, so code looking for getSurgeryResult won't find them.
     */
    private String Surgeryresult;

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getSurgeryName() {
        return surgeryName;
    }

    public void setSurgeryName(String surgeryName) {
        this.surgeryName = surgeryName;
    }

    public String getSurgeryresult() {
        return Surgeryresult;
    }

    public void setSurgeryresult(String surgeryresult) {
        Surgeryresult = surgeryresult;
    }
}
