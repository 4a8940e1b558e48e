/*
 * Declares home-data loading and paged message loading by id. The message listener has separate
 * callbacks for a first page (homeSucess) and a later page (pageSuccess), plus homeFail;
 * implementers decide which one a given index calls.
 */
package com.lordator.syz.mvp.mode;

import com.lordator.syz.entity.HomeNewData;
import com.lordator.syz.entity.MessagePatient;

import java.util.List;

public interface HomeNewMode {
    void getHomeData(String id, HomeModeLinsener homeModeLinsener);
    void getMessage(String id,int index, MessageModeLinsener messageModeLinsener);
    interface HomeModeLinsener{
        void homeSucess(HomeNewData homeData);
        void homeFail(String msg);
    }
    interface MessageModeLinsener{
        void homeSucess(List<MessagePatient> patientList);
        void pageSuccess(List<MessagePatient> patientList);
        void homeFail(String msg);
    }
}
