/*
 * Wraps the HTTP calls of WeChat sign-in and turns each reply into a typed WxCallback.
 * getAccessToken sends an authorization code and yields a WxEntryEntity. getWxInfo takes an access
 * token and openid and yields a WxUserInfo. WX_Login sends the unionid, avatar URL and nickname to
 * the app's own server and yields a Doctor. The two WeChat calls share WxStringCallBack, which
 * reads failure from the JSON body. WX_Login uses CustomStringCallBack instead, whose separate
 * hooks split server errors from transport errors.
 */
package com.lordator.syz.mvp.mode;

import com.lordator.syz.App;
import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.common.CustomStringCallBack;
import com.lordator.syz.entity.Doctor;
import com.lordator.syz.entity.WxEntryEntity;
import com.lordator.syz.entity.WxUserInfo;
import com.chen.concise.http.HttpManager;
import com.chen.concise.http.callback.StringCallBack;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * WeChat sign-in: the auth code gives a token, the token gives the user info, and the unionid logs
 * in to the app.
 */
public class WxMode {
    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static final String APP_SECRET = "YOUR_WX_APP_SECRET";

    /**
     * Sends the code together with the app id and secret as request parameters. The reply is
     * either parsed into a WxEntryEntity or passed to onError.
     */
    public void getAccessToken(String code, WxCallback<WxEntryEntity> callback) {
        HttpManager.get().url(ApiUrl.GET_WX_ACCESSTOKEN)
                .addParams("appid", APP_ID)
                .addParams("secret", APP_SECRET)
                .addParams("code", code)
                .addParams("grant_type", "authorization_code")
                .build().execute(new WxStringCallBack<>(WxEntryEntity.class, callback));
    }

    public void getWxInfo(String accessToken, String openid, WxCallback<WxUserInfo> callback) {
        HttpManager.get().url(ApiUrl.GET_WX_USERINFO)
                .addParams("access_token", accessToken)
                .addParams("openid", openid)
                .build().execute(new WxStringCallBack<>(WxUserInfo.class, callback));
    }

    /**
     * This call goes to the app's server, not to WeChat, so errors arrive through two hooks.
     * onCustomError passes the server's message, and onOntherError passes the transport error
     * text.
     */
    public void WX_Login(String unionid, String headimgurl, String nickname, final WxCallback<Doctor> callback) {
        HttpManager.get().url(ApiUrl.GET_WX_Login)
                .addParams("unionid", unionid)
                .addParams("headimgurl", headimgurl)
                .addParams("nickname", nickname)
                .build().execute(new CustomStringCallBack() {
            @Override
            public void onSuccess(int result, String data, String msg) {
                // Only the data string is mapped to a Doctor; the result code and msg are ignored
                // on success.
                callback.onSuccess(App.getmGson().fromJson(data, Doctor.class));
            }

            @Override
            public void onCustomError(int result, String data, String msg) {
                callback.onError(msg);
            }

            @Override
            public void onOntherError(String error) {
                callback.onError(error);
            }
        });
    }

    /**
     * WeChat answers with the object itself, or with errcode and errmsg.
     */
    private static class WxStringCallBack<T> extends StringCallBack {
        private final Class<T> type;
        private final WxCallback<T> callback;

        WxStringCallBack(Class<T> type, WxCallback<T> callback) {
            this.type = type;
            this.callback = callback;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Network failures report only the exception message, which can be null.
            callback.onError(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            JSONObject json;
            try {
                // A reply that is not a JSON object stops here with the parse message, before any
                // Gson mapping.
                json = new JSONObject(response);
            } catch (Exception e) {
                callback.onError(e.getMessage());
                return;
            }
            // The presence of errcode alone decides failure, whatever its value, even 0. For
            // example, {"errcode":1,"errmsg":"x"} gives onError("x").
            if (json.has("errcode")) {
                callback.onError(json.optString("errmsg"));
            } else {
                // The raw string is mapped again by Gson into the requested type; the JSONObject
                // served only for the errcode check.
                callback.onSuccess(App.getmGson().fromJson(response, type));
            }
        }
    }

    /**
     * Result sink shared by all three calls, so a caller gets either a typed value or an error
     * string.
     */
    public interface WxCallback<T> {
        void onSuccess(T t);

        void onError(String error);
    }
}
