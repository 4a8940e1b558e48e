/*
 * Groups three lists of configuration records: DataTypeConfig, FollowupVisitConfig and
 * PatientTypeConfig entries. Each getter hands back the stored list itself, so edits through it
 * show here, and a getter returns null until its setter has run.
 */
package com.lordator.syz.entity;

import java.util.List;

public class Config {

    /**
     * Each field shares its name with its element type; inside an expression the bare name
     * resolves to the field, which is why the setters can assign without "this".
     */
    private List<DataTypeConfig> DataTypeConfig;
    private List<FollowupVisitConfig> FollowupVisitConfig;
    private List<PatientTypeConfig> PatientTypeConfig;

    public List<DataTypeConfig> getDataTypeConfig() {
        return DataTypeConfig;
    }

    public void setDataTypeConfig(List<DataTypeConfig> dataTypeConfig) {
        DataTypeConfig = dataTypeConfig;
    }

    public List<FollowupVisitConfig> getFollowupVisitConfig() {
        return FollowupVisitConfig;
    }

    public void setFollowupVisitConfig(List<FollowupVisitConfig> followupVisitConfig) {
        FollowupVisitConfig = followupVisitConfig;
    }

    public List<PatientTypeConfig> getPatientTypeConfig() {
        return PatientTypeConfig;
    }

    public void setPatientTypeConfig(List<PatientTypeConfig> patientTypeConfig) {
        PatientTypeConfig = patientTypeConfig;
    }

}
