/*
 * Start and end hooks, an argument-free success and a failure with a message.
 */
package com.lordator.syz.mvp.view;

public interface EditVisitPictureView {
    void onEditVisitStart();
    void onEditVisitEnd();
    void onEditVisitImageSucee();
    void onEditVisitImageFail(String psg);
}
