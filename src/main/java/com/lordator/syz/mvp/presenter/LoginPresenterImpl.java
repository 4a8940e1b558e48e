/*
 * Checks login input, passes it to LoginModeImpl, and relays each model callback one-to-one to the
 * LoginView. The view is required at construction, so callbacks never reach a null view.
 */
package com.lordator.syz.mvp.presenter;

import android.text.TextUtils;

import com.lordator.syz.entity.Doctor;
import com.lordator.syz.mvp.mode.LoginMode;
import com.lordator.syz.mvp.mode.LoginModeImpl;
import com.lordator.syz.mvp.view.LoginView;

/**
 * 描述: 登陆的presenter
 */

public class LoginPresenterImpl implements LoginPresenter, LoginMode.LoginListener {

    private LoginModeImpl loginModeimpl = null;
    private LoginView loginView = null;

    public LoginPresenterImpl(LoginView loginView) {
        if (loginView == null) {
            throw new NullPointerException("登陆view不能为空");
        }
        this.loginView = loginView;
        this.loginModeimpl = new LoginModeImpl();
    }

    @Override
    public void Login(String userName, String password) {
        // Either field empty gives one shared message and skips onLoginBefore, so the view gets no
        // matching onLoginLater.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            loginView.onLoginFail("用户名或密码不能为空");
        } else {
            loginView.onLoginBefore();
            loginModeimpl.Login(userName, password, this);
        }
    }

    @Override
    public void onLoginSuccess(Doctor doctor) {
        loginView.onLoginSuccess(doctor);
    }

    @Override
    public void onLoginFail(String errmsg) {
        loginView.onLoginFail(errmsg);
    }

    @Override
    public void onLoginError(String err) {
        loginView.onLoginError(err);
    }

    /**
     * Mapped to onLoginLater. When this runs relative to the success, fail or error callback is
     * decided by the model.
     */
    @Override
    public void onLoginFinality() {
        loginView.onLoginLater();
    }
}
