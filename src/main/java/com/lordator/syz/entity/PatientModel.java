/*
 * Holds basic patient figures (age, BMI, sex, weight, a date and a patient id), all as strings
 * stored and returned unchanged.
 */
package com.lordator.syz.entity;

public class PatientModel {

    /**
     * age : 15
     * bMI : 12
     * sex : 男
     * weight : 16
     * tranDate : 2017-12-12
     * patientId :
     */

    private String Age;
    private String BMI;
    private String Sex;

    private String patientId;
    private String tranDate;
    /**
     * Weight, BMI and age are text, so any arithmetic on them needs parsing first.
     */
    private String weight;

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getBMI() {
        return BMI;
    }

    public void setBMI(String BMI) {
        this.BMI = BMI;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getTranDate() {
        return tranDate;
    }

    public void setTranDate(String tranDate) {
        this.tranDate = tranDate;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }


}
