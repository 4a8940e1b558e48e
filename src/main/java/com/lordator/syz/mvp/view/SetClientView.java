/*
 * SetClientPresenterImpl reports only through these two callbacks; there is no start or end hook.
 */
package com.lordator.syz.mvp.view;

public interface SetClientView {
    void setClientSucces();
    void setClientFail(String msg);
}
