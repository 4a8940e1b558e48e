/*
 * Describes one follow-up visit: an identifier, a month label, a time, an HBVDNA value, a status
 * code and a configuration identifier, each stored and returned unchanged.
 */
package com.lordator.syz.entity;

public class PatientFollowDetail {

    /**
     * VisitId : 72649104A770C8D0BFC86107CDC3E514
     * VisitMonth : 随访13个月
     * VisitTime : 2020-03-31 22:28:22
     * HBVDNA : 6.23*10ˆ6
     * VisitStatus : 2
     * ConfigId : 523B861C1E7B9E5AA20A403E
     */

    private String VisitId;
    /**
     * VisitMonth is display text such as the sample's label, not a number, so it can't be used
     * directly for counting months.
     */
    private String VisitMonth;
    private String VisitTime;
    /**
     * HBVDNA stays text because the sample value mixes digits with a multiplication sign and a
     * power mark, which no numeric type could hold.
     */
    private String HBVDNA;
    /**
     * VisitStatus is a bare int code whose values this class does not define; an unset status
     * reads 0.
     */
    private int VisitStatus;
    /**
     * ConfigId is only a string identifier, and nothing here links it to a configuration object.
     */
    private String ConfigId;

    public String getVisitId() {
        return VisitId;
    }

    public void setVisitId(String VisitId) {
        this.VisitId = VisitId;
    }

    public String getVisitMonth() {
        return VisitMonth;
    }

    public void setVisitMonth(String VisitMonth) {
        this.VisitMonth = VisitMonth;
    }

    public String getVisitTime() {
        return VisitTime;
    }

    public void setVisitTime(String VisitTime) {
        this.VisitTime = VisitTime;
    }

    public String getHBVDNA() {
        return HBVDNA;
    }

    public void setHBVDNA(String HBVDNA) {
        this.HBVDNA = HBVDNA;
    }

    public int getVisitStatus() {
        return VisitStatus;
    }

    public void setVisitStatus(int VisitStatus) {
        this.VisitStatus = VisitStatus;
    }

    public String getConfigId() {
        return ConfigId;
    }

    public void setConfigId(String ConfigId) {
        this.ConfigId = ConfigId;
    }
}
