/*
 * Holds six int counters, each with a plain getter and setter. Being primitives, an unset counter
 * reads 0, so a missing value and a true zero look the same.
 */
package com.lordator.syz.entity;

public class HomeData {

    /**
     * PatientTotalCount : 67
     * VisitCount : 1
     * CurrentMonthAddCount : 8
     * LastMonthAddCount : 59
     * VisitOverTimeCount : 2
     * VisitFollowCount : 1
     */

    private int PatientTotalCount;
    private int VisitCount;
    private int CurrentMonthAddCount;
    private int LastMonthAddCount;
    /**
     * VisitOverTimeCount and VisitFollowCount are stored as given; no code here derives them from
     * VisitCount.
     */
    private int VisitOverTimeCount;
    private int VisitFollowCount;

    public int getPatientTotalCount() {
        return PatientTotalCount;
    }

    public void setPatientTotalCount(int patientTotalCount) {
        PatientTotalCount = patientTotalCount;
    }

    public int getVisitCount() {
        return VisitCount;
    }

    public void setVisitCount(int visitCount) {
        VisitCount = visitCount;
    }

    public int getCurrentMonthAddCount() {
        return CurrentMonthAddCount;
    }

    public void setCurrentMonthAddCount(int currentMonthAddCount) {
        CurrentMonthAddCount = currentMonthAddCount;
    }

    public int getLastMonthAddCount() {
        return LastMonthAddCount;
    }

    public void setLastMonthAddCount(int lastMonthAddCount) {
        LastMonthAddCount = lastMonthAddCount;
    }

    public int getVisitOverTimeCount() {
        return VisitOverTimeCount;
    }

    public void setVisitOverTimeCount(int visitOverTimeCount) {
        VisitOverTimeCount = visitOverTimeCount;
    }

    public int getVisitFollowCount() {
        return VisitFollowCount;
    }

    public void setVisitFollowCount(int visitFollowCount) {
        VisitFollowCount = visitFollowCount;
    }
}
