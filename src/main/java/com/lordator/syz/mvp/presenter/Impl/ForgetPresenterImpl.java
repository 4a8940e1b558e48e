/*
 * Validates phone, code and password input for a password reset, shows a loading state numbered by
 * step, and calls ForgetModeImpl. This presenter is the single listener for both requests. So
 * onSuccess and onError close the loading state and pass the message on without knowing which step
 * finished.
 */
package com.lordator.syz.mvp.presenter.Impl;

import android.text.TextUtils;

import com.lordator.syz.mvp.mode.ForgetMode;
import com.lordator.syz.mvp.mode.Impl.ForgetModeImpl;
import com.lordator.syz.mvp.presenter.ForgetPresenter;
import com.lordator.syz.mvp.view.ForgetView;
import com.chen.concise.utils.InputUtils;

/**
 * 描述: 忘记密码的presenter实现
 */

public class ForgetPresenterImpl implements ForgetPresenter, ForgetMode.ListenerForget<String> {

    private ForgetView forgetView;
    private ForgetModeImpl forgetModeImpl;

    public ForgetPresenterImpl(ForgetView forgetView) {
        this.forgetView = forgetView;
        forgetModeImpl = new ForgetModeImpl();
    }

    @Override
    public void sendVerificationCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            forgetView.onError("手机号不能为空");
        } else if (!InputUtils.validatePhone(phone)) {
            forgetView.onError("手机号格式不正确");
        } else {
            // Loading state 1 marks the code request; commit uses 2.
            forgetView.showLoading(1);
            forgetModeImpl.sendVerificationCode2(phone, this);
        }
    }

    @Override
    public void commit(String phone, String code, String newPwd) {
        // All three fields are checked for emptiness before the phone format. So an empty code is
        // reported even when the phone is also malformed: phone "12" with code "" gives the code
        // message.
        if (TextUtils.isEmpty(phone)) {
            forgetView.onError("手机号不能为空");
        } else if (TextUtils.isEmpty(code)) {
            forgetView.onError("验证码不能为空");
        } else if (TextUtils.isEmpty(newPwd)) {
            forgetView.onError("新密码不能为空");
        } else if (!InputUtils.validatePhone(phone)) {
            forgetView.onError("手机号格式不正确");
        } else {
            forgetView.showLoading(2);
            forgetModeImpl.commit2(phone, code, newPwd, this);
        }
    }

    @Override
    public void onSuccess(String success) {
        forgetView.closeLoading();
        forgetView.onSucess(success);
    }

    @Override
    public void onError(String error) {
        forgetView.closeLoading();
        forgetView.onError(error);
    }
}
