/*
 * Runs a two-step password reset through ForgetPresenterImpl. One button requests a code for the
 * phone number, and the other submits the phone, code and new password. The presenter reports
 * which step is running through showLoading, and the activity keeps that number so onSucess can
 * tell the steps apart. Only a success after step 2 closes the page; a sent code just shows its
 * message.
 */
package com.lordator.syz.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lordator.syz.R;
import com.lordator.syz.base.BaseActivity;
import com.lordator.syz.common.DialogUtil;
import com.lordator.syz.mvp.presenter.Impl.ForgetPresenterImpl;
import com.lordator.syz.mvp.view.ForgetView;

/**
 * 忘记密码：第一步发送验证码，第二步用验证码设置新密码
 */
public class ForgetActivity extends BaseActivity implements ForgetView {
    private EditText etPhone;
    private EditText etCode;
    private EditText etNewPwd;
    private ForgetPresenterImpl forgetPresenter;
    /**
     * The last step passed to showLoading; it stays 0 until the first request.
     */
    private int step;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        etNewPwd = (EditText) findViewById(R.id.et_new_pwd);
        forgetPresenter = new ForgetPresenterImpl(this);
        findViewById(R.id.btn_send_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgetPresenter.sendVerificationCode(etPhone.getText().toString().trim());
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new password is sent untrimmed, so spaces at its ends are kept, while the
                // phone and code are trimmed.
                forgetPresenter.commit(etPhone.getText().toString().trim(), etCode.getText().toString().trim(),
                        etNewPwd.getText().toString());
            }
        });
        findViewById(R.id.iv_forget_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showLoading(int step) {
        this.step = step;
        DialogUtil.showRoundProcessDialog(this);
    }

    @Override
    public void closeLoading() {
        DialogUtil.closeDialog();
    }

    @Override
    public void onError(String code) {
        showToast(code);
    }

    @Override
    public void onSucess(String result) {
        showToast(result);
        // Success of any other step keeps the page open; for example, after the code is sent the
        // user can still enter it.
        if (step == 2) {
            finish();
        }
    }
}
