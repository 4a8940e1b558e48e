/*
 * Loads the current doctor's patients from the patient search URL, either paged by tag or filtered
 * by name. Both methods call onShowLoading first. On a reply with Result 1, each parses Data into
 * PatientManager objects with the shared Gson; other replies and transport failures go to onError.
 * Each response path then ends with onEndLoading. getPatientData sends page 1 to onSuccess and any
 * other page to onNexPage.
 */
package com.lordator.syz.mvp.mode;

import android.util.Log;

import com.lordator.syz.App;
import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.common.T;
import com.lordator.syz.entity.PatientManager;
import com.chen.concise.http.HttpManager;
import com.chen.concise.http.callback.JsonCallBack;
import com.chen.concise.http.request.RequestCall;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class PatientMode {
    public interface PatientCallBack{
        void onSuccess(List<PatientManager> patientManagerList);
        void onNexPage(List<PatientManager> patientManagerList);
        void onError(String msg);
        void onEndLoading();
        void onShowLoading();
    }
    /**
     * 加载患者列表
     * @param Id
     * @param index
     */
    public void getPatientData(String Id, final int index,final PatientCallBack patientCallBack) {
        Log.e("jsc-PatientMode-getData","getpatientData()"+"ID:"+Id+"index;"+index);
        // Loading is signalled before the request is built; each response path below ends with
        // onEndLoading to match it.
        patientCallBack.onShowLoading();
        // DoctorId comes from App.getDoctor(), so a doctor must be set before calling. Example:
        // index 3 sends pageIndex=3 and pageSize=10, and the reply goes to onNexPage.
        RequestCall build = HttpManager.get().url(ApiUrl.GET_PATIENT_LIST_SERCH)
                .addParams("DoctorId", App.getDoctor().getId())
                .addParams("TagId",Id)
                .addParams("pageIndex",String.valueOf(index))
                .addParams("pageSize","10")
                .build();
        build.execute(new JsonCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.testLog(PatientMode.class,"onError()","response:");
                patientCallBack.onError("网络错误。"+e.getMessage());
                // onEndLoading follows onError, so the loading state also ends on a transport
                // failure.
                patientCallBack.onEndLoading();
                e.printStackTrace();
            }
            @Override
            public void onResponse(JSONObject response, int id) {
                // optInt gives 0 for a missing or non-numeric Result, which falls to the fixed 有误
                // error.
                int code=response.optInt("Result");
                T.testLog(PatientMode.class,"getPatientData()","response:"+response.optString("Data"));
                if(code==1){
                    String dataList=response.optString("Data");
                    Type listType=new TypeToken<List<PatientManager>>(){}.getType();
                 List<PatientManager> patientManagerList=App.getmGson().fromJson(dataList,listType);
                    // Only index 1 counts as the first page; 2 and higher, and also 0 or negative
                    // values, go to onNexPage.
                    if(index==1){
                        patientCallBack.onSuccess(patientManagerList);
                    }else{
                        patientCallBack.onNexPage(patientManagerList);
                    }

                }else{
                    patientCallBack.onError("有误");
                }
                patientCallBack.onEndLoading();
            }
        });
    }
    /*****
     * 按姓名搜索患者列表
     */
    public void getPatientSearchData(String name, final PatientCallBack patientCallBack){
        Log.i("jsc","getPatientData()");
        // Uses the same URL as getPatientData but other parameters: code 0, pagesize 3 and
        // indexpage 1 (lower-case names, unlike pageSize and pageIndex above), plus RealName as
        // the name filter.
        patientCallBack.onShowLoading();
        RequestCall build= HttpManager.get().url(ApiUrl.GET_PATIENT_LIST_SERCH)
                .addParams("DoctorId", App.getDoctor().getId())
                .addParams("code","0")
                .addParams("pagesize","3")
                .addParams("indexpage","1")
                 .addParams("RealName",name)
                .build();
        build.execute(new JsonCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                patientCallBack.onError("网络错误。");
                patientCallBack.onEndLoading();
                e.printStackTrace();
            }
            @Override
            public void onResponse(JSONObject response, int id) {
                int code=response.optInt("Result");
                T.testLog(PatientMode.class,"getPatientData()","response:"+response.optString("Data"));
                if(code==1){
                    String dataList=response.optString("Data");
                    Type listType=new TypeToken<List<PatientManager>>(){}.getType();
                    List<PatientManager> patientManagerList=App.getmGson().fromJson(dataList,listType);
                    // Search results always go to onSuccess; this method has no next-page path.
                    patientCallBack.onSuccess(patientManagerList);
                }else{
                    patientCallBack.onError("请求有误");
                }
                patientCallBack.onEndLoading();
            }
        });
    }
}
