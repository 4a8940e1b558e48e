/*
 * showLoading takes an int step; results arrive as strings through onSucess or onError.
 */
package com.lordator.syz.mvp.view;

public interface ForgetView {
    void closeLoading();

    void onError(String error);

    void onSucess(String result);

    void showLoading(int step);
}
