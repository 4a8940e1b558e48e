/*
 * Combines two patient counts with a list of MessagePatient entries. The list getter returns the
 * stored reference, which stays null until setPatientMeg runs, so callers should check it before
 * iterating; the two counts default to 0.
 */
package com.lordator.syz.entity;

import java.util.List;

public class HomeNewData {

    /**
     * patientInHomeCount : 6
     * patientInHosCount : 0
     * patientMeg : [{"ID":"41F2D3D6F65F2836F8890042","PatId":"79DB8C717B74457FBD7A9C49E9C4AC44","HOSID":"20200421009","CreateDate":"2020-07-22T16:43:32","ChangeDate":"2019-03-27T20:53:27","ChangeUser":"396A196FFAFBDC9798BBD5AE","Content":"22:22阿斯顿法","MessageType":0,"MessageTpye":0,"Date":"2020-06-04"}]
     */

    private int patientInHomeCount;
    /**
     * These two counts have the same names and int type as the matching fields on Doctor, and like
     * them are just stored and returned.
     */
    private int patientInHosCount;
    /**
     * ID : 41F2D3D6F65F2836F8890042
     * PatId : 79DB8C717B74457FBD7A9C49E9C4AC44
     * HOSID : 20200421009
     * CreateDate : 2020-07-22T16:43:32
     * ChangeDate : 2019-03-27T20:53:27
     * ChangeUser : 396A196FFAFBDC9798BBD5AE
     * Content : 22:22阿斯顿法
     * MessageType : 0
     * MessageTpye : 0
     * Date : 2020-06-04
     */

    private List<MessagePatient> patientMeg;

    public int getPatientInHomeCount() {
        return patientInHomeCount;
    }

    public void setPatientInHomeCount(int patientInHomeCount) {
        this.patientInHomeCount = patientInHomeCount;
    }

    public int getPatientInHosCount() {
        return patientInHosCount;
    }

    public void setPatientInHosCount(int patientInHosCount) {
        this.patientInHosCount = patientInHosCount;
    }

    public List<MessagePatient> getPatientMeg() {
        return patientMeg;
    }

    public void setPatientMeg(List<MessagePatient> patientMeg) {
        this.patientMeg = patientMeg;
    }
}
