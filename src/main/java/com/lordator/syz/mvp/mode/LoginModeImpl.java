/*
 * Posts the login name and password as form fields to the login URL and reads the string reply as
 * JSON. A Result of 1 turns the Data field into a Doctor with the shared Gson and calls
 * onLoginSuccess; any other Result passes ErrMsg to onLoginFail. A transport failure goes to
 * onLoginError. Every path, whether success, failure or error, ends with onLoginFinality, so a
 * caller can clear its loading state in one place.
 */
package com.lordator.syz.mvp.mode;

import com.lordator.syz.App;
import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.common.T;
import com.lordator.syz.entity.Doctor;
import com.chen.concise.http.HttpManager;
import com.chen.concise.http.callback.StringCallBack;
import com.chen.concise.http.request.RequestCall;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * description：类用来实现登陆请求，及判断
 */
public class LoginModeImpl implements LoginMode {

    /*提交账号密码 返回结果*/
    @Override
    public void Login(String loginname, String password, final LoginListener loginListener) {

        RequestCall build = HttpManager.postFormBuilder().url(ApiUrl.LOGIN_URL)
                .addParams("loginname", loginname)
                .addParams("password", password).build();
        build.execute(new StringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The message joins a fixed prefix with e.getMessage(); a null message shows as
                // the text "null".
                loginListener.onLoginError("网络错误！" + e.getMessage());
                e.printStackTrace();
                // onLoginFinality follows the error report, in the same way the finally block ends
                // onResponse.
                loginListener.onLoginFinality();
            }

            @Override
            public void onResponse(String response, int id) {
                // Bad JSON or a throwing listener is caught here, printed and reported as an
                // error; the loading state ends either way.
                try {
                    T.testLog(LoginModeImpl.class,response);
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("Result");
                    // optInt returns 0 for a missing or non-numeric Result, so such a reply goes
                    // to onLoginFail.
                    if (code == 1) {
                        //成功
                        String data = jsonObject.optString("Data");
                        Doctor doctor = App.getmGson().fromJson(data, Doctor.class);
                        loginListener.onLoginSuccess(doctor);
                    } else {
                        String loginTip = jsonObject.optString("ErrMsg");
                        loginListener.onLoginFail(loginTip);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loginListener.onLoginError("请检查服务器返回数据是否一致");
                } finally {
                    loginListener.onLoginFinality();
                }
            }
        });

    }
}
