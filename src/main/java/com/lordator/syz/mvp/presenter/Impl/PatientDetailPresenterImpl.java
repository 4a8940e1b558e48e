/*
 * Loads a page of a patient's follow-up details and hands the list or an error to a
 * PatientDetailModeView. The presenter is itself the model's listener. The model calls back
 * onPatientFollowDetailSucee or onFail, and each of those reports the result and then calls the
 * end hook.
 */
package com.lordator.syz.mvp.presenter.Impl;

import android.text.TextUtils;

import com.lordator.syz.entity.PatientFollowDetail;
import com.lordator.syz.mvp.mode.Impl.PatientDetailModeImpl;
import com.lordator.syz.mvp.mode.PatientDetailMode;
import com.lordator.syz.mvp.presenter.PatientDetailPresenter;
import com.lordator.syz.mvp.view.PatientDetailModeView;

import java.util.List;

public class PatientDetailPresenterImpl implements PatientDetailPresenter, PatientDetailMode.PatientDetailModeLinstener{

    private PatientDetailModeView patientDetailModeView;
    private PatientDetailModeImpl patientDetailMode;


    public PatientDetailPresenterImpl(PatientDetailModeView patientDetailModeView) {
        this.patientDetailModeView=patientDetailModeView;
        patientDetailMode=new PatientDetailModeImpl();
    }

    @Override
    public void getPatientFollowDetail(String id,String pageindex,String PageSize) {
       // TextUtils.isEmpty is true for both null and "", so either id fails at once, with no start
       // or end call and no request.
       if(TextUtils.isEmpty(id)){
           patientDetailModeView.onGetPatientFollowFail("用户id不能为空");
       }else{
           patientDetailModeView.onGetPatientFollowStart();
           patientDetailMode.getPatientFollowDetail(id,pageindex,PageSize,this);
       }
    }

    public void getPatientFollowDetail(String id, String pageindex) {
        // Uses a default page size, so getPatientFollowDetail(id, "2") asks for page 2 with page
        // size "10".
        getPatientFollowDetail(id,pageindex,"10");
    }

    @Override
    public void onPatientFollowDetailSucee(List<PatientFollowDetail> patientFollowDetails) {
        patientDetailModeView.onGetPatientFollowSucee(patientFollowDetails);
        patientDetailModeView.onGetPatientFollowEnd();

    }

    @Override
    public void onFail(String msg) {
        patientDetailModeView.onGetPatientFollowFail(msg);
        patientDetailModeView.onGetPatientFollowEnd();

    }
}
