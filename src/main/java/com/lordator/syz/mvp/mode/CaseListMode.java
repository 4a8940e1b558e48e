/*
 * Fetches a patient's case list with a GET to the case-list URL, sending the patient id and a
 * detail tag as query parameters. The JSON array reply is turned into CaseListItemEntity objects
 * by the app's shared Gson and handed to CaseListModeLinsenter.onOk. Server rejections and other
 * failures both go to onError, as the server message or the error text.
 */
package com.lordator.syz.mvp.mode;

import com.lordator.syz.App;
import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.common.CustomJsonArrayCallBack;
import com.lordator.syz.entity.CaseListItemEntity;
import com.chen.concise.http.HttpManager;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

public class CaseListMode {
    public void getCaseList(String PatientID, String detailTag, final CaseListModeLinsenter caseListModeLinsenter) {
        HttpManager.get().url(ApiUrl.LIST_CASE_URL)
                .addParams("PatientID", PatientID)
                .addParams("detailTag", detailTag)
                .build().execute(new CustomJsonArrayCallBack() {
            @Override
            public void onSuccess(int result, JSONArray data, String msg) {
                // An anonymous TypeToken subclass keeps the generic element type at runtime, so
                // Gson builds CaseListItemEntity items rather than plain maps.
                Type listType = new TypeToken<List<CaseListItemEntity>>() {
                }.getType();
                // The array is written back to JSON text with toString so the shared Gson can
                // parse it into the typed list.
                List<CaseListItemEntity> listItemEntities = App.getmGson().fromJson(data.toString(), listType);
                caseListModeLinsenter.onOk(listItemEntities);
            }

            // Both this and onOntherError call onError, so the listener cannot tell a server
            // rejection from any other failure.
            @Override
            public void onCustomError(int result, JSONArray data, String msg) {
                caseListModeLinsenter.onError(msg);
            }

            @Override
            public void onOntherError(String error) {
                caseListModeLinsenter.onError(error);
            }
        });
    }

    /*****
     * 获取病历datas的回调
     */
    public interface CaseListModeLinsenter {
        void onOk(List<CaseListItemEntity> caseListItemEntities);

        void onError(String error);
    }

}
