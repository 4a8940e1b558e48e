/*
 * Login contract: the caller passes credentials, and the listener hears success with a Doctor, a
 * failure or an error message, and then onLoginFinality.
 */
package com.lordator.syz.mvp.mode;

import com.lordator.syz.entity.Doctor;

/**
 * description：类用来实现登陆请求，及判断
 */
public interface LoginMode {
    void Login(String loginName, String pwd, LoginListener loginListener);
    interface LoginListener{
        void onLoginSuccess(Doctor doctor);
        void onLoginFail(String msg);
        void onLoginError(String msg);
        void onLoginFinality();
    }
}
