package com.lordator.syz.mvp.view;

import com.lordator.syz.entity.Doctor;

/**
 * View contract for login; onLoginError takes a transport error message, onLoginFail the server's
 * message.
 */
public interface LoginView {
    void onLoginBefore();

    void onLoginError(String msg);

    void onLoginSuccess(Doctor doctor);

    void onLoginFail(String meg);

    void onLoginLater();
}
