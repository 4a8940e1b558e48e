/*
 * Both calls take a phone number and report through ListenerForget; here its success value is a
 * String.
 */
package com.lordator.syz.mvp.mode;

public interface ForgetMode {
    void sendVerificationCode2(String tel, ListenerForget<String> listen);
    void commit2(String tel,String code,String psw,ListenerForget<String> listen);


    /***监听*/
    interface ListenerForget<T> {
        void onSuccess(T forget);

        void onError(String error);
    }
}
