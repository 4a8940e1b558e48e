/*
 * Loads HomeData for an id and returns it, or a failure message, through HomeModeLinsener.
 */
package com.lordator.syz.mvp.mode;

import com.lordator.syz.entity.HomeData;

public interface HomeMode {
    void getHomeData(String id, HomeModeLinsener homeModeLinsener);
    interface HomeModeLinsener{
        void homeSucess(HomeData homeData);
        void homeFail(String msg);
    }
}
