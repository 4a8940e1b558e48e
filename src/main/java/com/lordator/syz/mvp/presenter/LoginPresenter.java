/*
 * Presenter contract for signing in with a user name and password.
 */
package com.lordator.syz.mvp.presenter;

public interface LoginPresenter {
    void Login(String userName, String password);
}
