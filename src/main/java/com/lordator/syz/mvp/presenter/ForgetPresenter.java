/*
 * Password reset in two steps: request a verification code, then submit it with a new password.
 */
package com.lordator.syz.mvp.presenter;

/**
 *描述: 忘记密码界面的P层接口
 */
public interface ForgetPresenter {
    void sendVerificationCode(String phone);
    void commit(String phone,String code,String newPwd);
}
