/*
 * Two no-argument hooks, plus a HomeData success and a failure that carries a message.
 */
package com.lordator.syz.mvp.view;

import com.lordator.syz.entity.HomeData;

public interface HomeDataView {

    void onHomeDataBefor();
    void onHomeDataSuccees(HomeData homeData);
    void onHomeDataBelow();
    void onHomeDataFail(String msg);

}
