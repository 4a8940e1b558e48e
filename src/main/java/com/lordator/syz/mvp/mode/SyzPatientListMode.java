/*
 * Loads two paged lists for the current doctor: follow-up patients filtered by name, type and
 * code, and the records for one check date. Both send DoctorId from App.getDoctor(), indexpage and
 * a fixed pagesize of 10. When Result is 1 they parse Data with the shared Gson, then send page 1
 * to onSuccess and any other page to onNexPage. Neither method calls onShowLoading or
 * onEndLoading.
 */
package com.lordator.syz.mvp.mode;

import com.lordator.syz.App;
import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.common.T;
import com.lordator.syz.entity.DxbEntity;
import com.lordator.syz.entity.SyzPatient;
import com.chen.concise.http.HttpManager;
import com.chen.concise.http.callback.JsonCallBack;
import com.chen.concise.http.request.RequestCall;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class SyzPatientListMode {
    private final String TAG="Marshmallow";
    /**
     * Generic over the payload, so one callback shape carries both the SyzPatient list and the
     * DxbEntity list.
     */
    public interface SyzPatientCallback<T>{
        void onSuccess(T data);
        void onNexPage(T data);
        void onError(String msg);
        void onEndLoading();
        void onShowLoading();
    }

    /**
     * 加载随诊患者列表
     */
    public void getSyzPatientList(String RealName,String patientType,String code, int index, final SyzPatientCallback<List<SyzPatient>> syzPatientCallback){
        RequestCall build = HttpManager.get().url(ApiUrl.SYZ_Patient_LIST)
                .addParams("DoctorId", App.getDoctor().getId())
                .addParams("patientType", patientType)
                .addParams("RealName",RealName)
                .addParams("code",code)
                .addParams("indexpage",String.valueOf(index))
                .addParams("pagesize","10")
                .build();
        build.execute(new JsonCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport failure adds e.getMessage() to a fixed prefix; no end-of-loading
                // call follows.
                syzPatientCallback.onError("网络错误！"+e.getMessage());

            }

            @Override
            public void onResponse(JSONObject response, int id) {
                int result=response.optInt("Result");
                T.testLog(PatientMode.class,"getPatientData()","response:"+response.optString("Data"));
                if(result==1){
                    String dataList=response.optString("Data");
                    Type listType=new TypeToken<List<SyzPatient>>(){}.getType();

                    List<SyzPatient> spList=App.getmGson().fromJson(dataList,listType);

                    // Example: index 1 goes to onSuccess and index 2 to onNexPage; any value other
                    // than 1 counts as a later page.
                    if(index==1){
                        syzPatientCallback.onSuccess(spList);
                    }else{
                        syzPatientCallback.onNexPage(spList);
                    }
                }else{
                    syzPatientCallback.onError("有误");
                }
            }
        });
    }
    /**
     * 根据回访日期加载数据
     * @param checkdate 回访日期
     * @param index 页数
     * @param syzPatientCallback 数据返回
     */
    public void getCheckInfo(String checkdate,int index,final SyzPatientCallback syzPatientCallback){
        // The callback parameter is the raw SyzPatientCallback, so onSuccess and onNexPage receive
        // the List<DxbEntity> as a plain Object and the receiver must cast it.
        RequestCall build=HttpManager.get().url(ApiUrl.SYZ_Patient_HYD)
                .addParams("DoctorId", App.getDoctor().getId())
                .addParams("checkdate",checkdate)
                .addParams("indexpage",String.valueOf(index))
                .addParams("pagesize","10")
                .build();
        build.execute(new JsonCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Unlike getSyzPatientList, the exception message is passed with no prefix and may
                // be null.
                syzPatientCallback.onError(e.getMessage());
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                int result=response.optInt("Result");
                T.testLog(SyzPatientListMode.class,"getCheckInfo()","response:"+response.optString("Data"));
                if(result==1){
                    String dataList=response.optString("Data");
                    // Entries here are parsed as DxbEntity rather than SyzPatient.
                    Type listType=new TypeToken<List<DxbEntity>>(){}.getType();
                   List<DxbEntity> dxbList=App.getmGson().fromJson(dataList,listType);
                    if(index==1){
                        syzPatientCallback.onSuccess(dxbList);
                    }else{
                        syzPatientCallback.onNexPage(dxbList);
                    }
                }else{
                    // Any Result other than 1 gives the fixed 有误 text; the server's ErrMsg is not
                    // read.
                    syzPatientCallback.onError("有误");
                }
            }
        });
    }
}
