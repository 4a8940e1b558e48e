/*
 * Holds one visit's VisitId and VisitTime as strings, stored and returned unchanged with no
 * checking or conversion.
 */
package com.lordator.syz.entity;

public class AddFristReturn {
    private String VisitId;
    private String VisitTime;

    public String getVisitId() {
        return VisitId;
    }

    public void setVisitId(String visitId) {
        VisitId = visitId;
    }

    public String getVisitTime() {
        return VisitTime;
    }

    public void setVisitTime(String visitTime) {
        VisitTime = visitTime;
    }
}
