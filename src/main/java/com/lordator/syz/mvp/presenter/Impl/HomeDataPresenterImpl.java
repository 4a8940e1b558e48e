/*
 * Loads a doctor's home data through HomeModeImpl, using an anonymous listener instead of
 * implementing the model's listener interface. The view sees onHomeDataBefor before the request,
 * then the data or the failure message, then onHomeDataBelow.
 */
package com.lordator.syz.mvp.presenter.Impl;

import android.text.TextUtils;

import com.lordator.syz.entity.HomeData;
import com.lordator.syz.mvp.mode.HomeMode;
import com.lordator.syz.mvp.mode.Impl.HomeModeImpl;
import com.lordator.syz.mvp.presenter.HomeDataPresenter;
import com.lordator.syz.mvp.view.HomeDataView;

public class HomeDataPresenterImpl implements HomeDataPresenter {
    HomeDataView homeDataView;
    HomeModeImpl homeModeImpl;

    public HomeDataPresenterImpl(HomeDataView homeDataView) {
        this.homeDataView = homeDataView;
        homeModeImpl = new HomeModeImpl();
    }

    @Override
    public void getHomeData(String doctorId) {
        // An empty id reports a failure directly, without onHomeDataBefor or onHomeDataBelow, so
        // the view cannot expect that pair around every failure.
        if (TextUtils.isEmpty(doctorId)) {
            homeDataView.onHomeDataFail("医生id为空");
        } else {
            homeDataView.onHomeDataBefor();
            homeModeImpl.getHomeData(doctorId, new HomeMode.HomeModeLinsener() {
                @Override
                public void homeSucess(HomeData homeData) {
                    homeDataView.onHomeDataSuccees(homeData);
                    homeDataView.onHomeDataBelow();
                }

                @Override
                public void homeFail(String errmsg) {
                    homeDataView.onHomeDataFail(errmsg);
                    homeDataView.onHomeDataBelow();
                }
            });
        }
    }
}
