/*
 * Bundles four parts of one patient case: a PatientModel, a SpecialEvent, a PatientSurgery and a
 * RenalBiopsy. Each part is a separate object held by reference and stays null until its setter
 * runs, so readers should check each part before calling its getters. The getters return the
 * stored objects themselves, so changes made through them alter this case.
 */
package com.lordator.syz.entity;

public class PatientCase {

    /**
     * patientModel : {"age":15,"bMI":12,"sex":"男","weight":16,"tranDate":"2017-12-12","patientId":""}
     * specialEvent : {"resultDescribe":"个案记录","checkDate":"2019-03-26"}
     * patientSurgery : {"checkDate":"2019-03-26","surgeryName":"某手术","Surgeryresult":"病历症状等"}
     * renalBiopsy : {"resultDescribe":"个案记录","checkDate":"2019-03-26"}
     */

    private PatientModel patientModel;
    private SpecialEvent specialEvent;
    private PatientSurgery patientSurgery;
    private RenalBiopsy renalBiopsy;

    public PatientModel getPatientModel() {
        return patientModel;
    }

    public void setPatientModel(PatientModel patientModel) {
        this.patientModel = patientModel;
    }

    public PatientSurgery getPatientSurgery() {
        return patientSurgery;
    }

    public void setPatientSurgery(PatientSurgery patientSurgery) {
        this.patientSurgery = patientSurgery;
    }

    public RenalBiopsy getRenalBiopsy() {
        return renalBiopsy;
    }

    public void setRenalBiopsy(RenalBiopsy renalBiopsy) {
        this.renalBiopsy = renalBiopsy;
    }

    public SpecialEvent getSpecialEvent() {
        return specialEvent;
    }

    public void setSpecialEvent(SpecialEvent specialEvent) {
        this.specialEvent = specialEvent;
    }


}
