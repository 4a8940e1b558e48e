/*
 * Declares a search method with a success/error callback interface; search has an empty body and
 * never calls the callback.
 */
package com.lordator.syz.mvp.mode.Impl;

public class PateintSerchMode {

    public void search(CallBack callBack){
    }

    public interface CallBack {
        void onSuccess();
        void onError(String error);
    }

}
