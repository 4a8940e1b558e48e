/*
 * Presenter contract that registers a client id for a doctor id.
 */
package com.lordator.syz.mvp.presenter;

/**
 * 描述: 设置cid
 */

public interface SetClientPresenter {
    void setClient(String doctorid, String clientid);
}
