/*
 * Start and end hooks, a no-argument success and a failure with a message.
 */
package com.lordator.syz.mvp.view;

public interface AddPictureView {
    void onAddStart();
    void onAddEnd();
    void onAddImageSucee();
    void onAddImageFail(String psg);
}
