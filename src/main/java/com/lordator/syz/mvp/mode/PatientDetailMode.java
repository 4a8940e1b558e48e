/*
 * Fetches one page of PatientFollowDetail records for an id; the listener gets the page as a list
 * or a failure message.
 */
package com.lordator.syz.mvp.mode;

import com.lordator.syz.entity.PatientFollowDetail;

import java.util.List;

public interface PatientDetailMode {

    /**
     * pageIndex and pageSize are sent as strings.
     */
    void getPatientFollowDetail(String id, String pageIndex, String pageSize, PatientDetailModeLinstener linstener);

    /***
     * 得到PatientFollowDetail的数据的回调
     *
     */
    interface PatientDetailModeLinstener {
        void onPatientFollowDetailSucee(List<PatientFollowDetail> datas);

        void onFail(String msg);
    }

}
