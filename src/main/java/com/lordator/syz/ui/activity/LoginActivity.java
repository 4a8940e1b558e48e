/*
 * Signs in with an account and password through LoginPresenterImpl, or starts WeChat
 * authorization. The presenter wraps each attempt in onLoginBefore and onLoginLater, which open
 * and close the progress dialog. It reports problems through onLoginError or onLoginFail, both
 * shown as a toast. On success the Doctor is kept in App.doctor and saved with SerializableUser,
 * and the page is replaced by HomeActivity.
 */
package com.lordator.syz.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lordator.syz.App;
import com.lordator.syz.R;
import com.lordator.syz.base.BaseActivity;
import com.lordator.syz.common.DialogUtil;
import com.lordator.syz.entity.Doctor;
import com.lordator.syz.mvp.presenter.LoginPresenterImpl;
import com.lordator.syz.mvp.view.LoginView;
import com.lordator.syz.serializables.SerializableUser;
import com.lordator.syz.wxapi.WXEntryActivity;

/**
 * 登录：账号密码登录，或微信登录；成功后进入首页（首页绑定推送clientid）
 */
public class LoginActivity extends BaseActivity implements LoginView {
    private EditText etAccount;
    private EditText etPassword;
    private LoginPresenterImpl loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etAccount = (EditText) findViewById(R.id.et_account);
        etPassword = (EditText) findViewById(R.id.et_password);
        loginPresenter = new LoginPresenterImpl(this);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is not trimmed, so leading or trailing spaces count as part of it.
                loginPresenter.Login(etAccount.getText().toString().trim(), etPassword.getText().toString());
            }
        });
        findViewById(R.id.tv_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ForgetActivity.class));
            }
        });
        findViewById(R.id.btn_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false return means the auth request could not be sent, and the user is
                // prompted to install WeChat.
                if (!WXEntryActivity.sendAuthRequest(LoginActivity.this)) {
                    showToast("请先安装微信");
                }
            }
        });
    }

    @Override
    public void onLoginBefore() {
        DialogUtil.showRoundProcessDialog(this);
    }

    @Override
    public void onLoginError(String msg) {
        showToast(msg);
    }

    @Override
    public void onLoginSuccess(Doctor doctor) {
        // The doctor is set in memory and saved before HomeActivity opens; that page reads
        // App.getDoctor() in onCreate.
        App.doctor = doctor;
        SerializableUser.savaUserInfo(this, doctor);
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing stops the back key on the home page from returning to login.
        finish();
    }

    @Override
    public void onLoginFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onLoginLater() {
        DialogUtil.closeDialog();
    }
}
