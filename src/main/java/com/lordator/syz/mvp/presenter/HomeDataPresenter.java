/*
 * Presenter contract for loading one doctor's home screen data.
 */
package com.lordator.syz.mvp.presenter;

public interface HomeDataPresenter {
    void getHomeData(String doctorId);
}
