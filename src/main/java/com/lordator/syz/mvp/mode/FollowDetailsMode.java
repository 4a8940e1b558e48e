/*
 * Loads the pictures of one follow-up visit and deletes a single picture through the HttpManager
 * client. getData sends a GET with patient and visit ids; when the reply's Result is 1 it parses
 * the Data text into a List<Picture> with the shared Gson. deletePicture sends a PUT that adds the
 * picture id to the base map from ApiUrl.getHashMap(). Each method reports through its own
 * callback. onShowLoading and onEndLoading on FollowDetailsCallback are not called anywhere in
 * this class.
 */
package com.lordator.syz.mvp.mode;

import android.util.Log;

import com.lordator.syz.App;
import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.entity.Picture;
import com.chen.concise.http.HttpManager;
import com.chen.concise.http.callback.JsonCallBack;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class FollowDetailsMode {
    public interface FollowDetailsCallback{
        void onSuccess(List<Picture> pictureList);
        void onError(String msg);
        void onEndLoading();
        void onShowLoading();
    }
    public interface DeletePictureCallback{
        void onSuccess(String msg);
        void onError(String msg);
    }
    /***
     *
     * 获取随访详情页面的数据
     * @param patientid
     * @param visitid
     * @param followDetailsCallback
     */
    public void getData(String patientid,String visitid,final FollowDetailsCallback followDetailsCallback){
        // App.getDoctor() must return a doctor here, since its id is read for the log line before
        // any request is built.
        Log.i("FollowDetailsMode","patientid:"+patientid+"DocotorId:"+App.getDoctor().getId()+"-URL:"+ApiUrl.GET_FOLLOW_PICTURE);
        HttpManager.get().url(ApiUrl.GET_FOLLOW_PICTURE)
                .addParams("patientid",patientid)
                .addParams("VisitId",visitid)
                .build()
                .execute(new JsonCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("FollowDetailsMode","onError");
                        // Every transport failure gets the fixed 网络异常 message; the exception is
                        // not passed on.
                        followDetailsCallback.onError("网络异常！");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        int result=response.optInt("Result");
                        Log.i("FollowDetailsMode","onResponse"+response.toString());
                        // optInt gives 0 when Result is missing or not numeric, so such replies
                        // take the error branch.
                        if(result==1){
                            // Data is read as JSON text and then parsed by Gson; the anonymous
                            // TypeToken keeps the List<Picture> element type.
                            String pictureListJsonData=response.optString("Data");
                            Type listType=new TypeToken<List<Picture>>(){}.getType();
                            List<Picture> pictureList=App.getmGson().fromJson(pictureListJsonData,listType);
                            followDetailsCallback.onSuccess(pictureList);
                        }else{
                            // Any Result other than 1 gives the fixed 请求有误 text; the server's
                            // ErrMsg is not read here, unlike in deletePicture.
                            followDetailsCallback.onError("请求有误");
                        }
                    }
                });
    }
    /***
     * 删除图片
     * */
    public void deletePicture(String pictureid, final DeletePictureCallback deletePictureCallback){
        // ApiUrl.getHashMap() supplies the starting parameter map; the picture id is added to it
        // under the key id.
        HashMap<String,String> parame=ApiUrl.getHashMap();
        parame.put("id",pictureid);
        HttpManager.put()
                .url(ApiUrl.DELETE_PICTURE)
                .params(parame)
                .build()
                .execute(new JsonCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        deletePictureCallback.onError("网络异常！");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        // The try also wraps the callback calls, so an exception thrown by a
                        // callback is only printed and no further callback follows.
                        try {
                            int result=response.optInt("Result");
                            String errormsg=response.optString("ErrMsg");
                            if(result==1){
                                deletePictureCallback.onSuccess("删除成功！");
                            }else{
                                // On failure the server's ErrMsg text is passed straight to the
                                // caller.
                                deletePictureCallback.onError(errormsg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
}
