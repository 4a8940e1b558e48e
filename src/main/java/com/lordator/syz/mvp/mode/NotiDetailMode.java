/*
 * Loads a NotificationDetail by id; besides the detail and error callbacks, the listener offers
 * shoLoad and onEnd hooks.
 */
package com.lordator.syz.mvp.mode;

import com.lordator.syz.entity.NotificationDetail;

public interface NotiDetailMode {

    void getDetails(String id, NotiDetailModeLinsenter notiDetailModeLinsenter);

    interface NotiDetailModeLinsenter {
        void shoLoad();

        void onDetail(NotificationDetail notificationDetail);

        void onDetailError(String error);

        void onEnd();
    }

}
