package com.lordator.syz.mvp.view;

import com.lordator.syz.entity.Doctor;

/**
 * View contract for login; onLoginError takes a code, onLoginFail a message.
 */
public interface LoginView {
    void onLoginBefore();

    void onLoginError(String code);

    void onLoginSuccess(Doctor doctor);

    void onLoginFail(String meg);

    void onLoginLater();
}
