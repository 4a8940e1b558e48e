/*
 * Sends both requests through execute, which reports a fixed local success text rather than the
 * server message, and a failure text taken from attach or from the transport error.
 */
package com.lordator.syz.mvp.mode.Impl;

import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.common.CustomStringCallBack;
import com.lordator.syz.mvp.mode.ForgetMode;
import com.chen.concise.http.HttpManager;
import com.chen.concise.http.builder.PostFormBuilder;

/**
 * Sends a verification code to a phone, then sets a new password with that code.
 */
public class ForgetModeImpl implements ForgetMode {

    @Override
    public void sendVerificationCode2(String tel, ListenerForget<String> listen) {
        // The code is requested for the phone number alone; commit2 later posts a phone together
        // with the code, so the same number should be passed to both calls.
        execute(HttpManager.postFormBuilder().url(ApiUrl.SEND_MSG).addParams("phone", tel), "验证码已发送", listen);
    }

    @Override
    public void commit2(String tel, String code, String psw, ListenerForget<String> listen) {
        execute(HttpManager.postFormBuilder().url(ApiUrl.FORGET_PWD)
                .addParams("phone", tel)
                .addParams("code", code)
                .addParams("password", psw), "密码已重置", listen);
    }

    private void execute(PostFormBuilder request, final String success, final ListenerForget<String> listen) {
        request.build().execute(new CustomStringCallBack() {
            @Override
            public void onSuccess(int code, String msg, String attach) {
                // The server's msg is ignored; on success, callers get the text chosen by the
                // calling method.
                listen.onSuccess(success);
            }

            @Override
            public void onCustomError(int code, String msg, String attach) {
                listen.onError(attach);
            }

            @Override
            public void onOntherError(String message) {
                listen.onError(message);
            }
        });
    }
}
