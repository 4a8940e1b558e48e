/*
 * Hides the soft keyboard for an activity by asking the input method service to close it on the
 * window of whichever view currently has focus.
 */
package com.lordator.syz.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public   class Keyboardutils {


    public Keyboardutils() {
    }
    public void openKeyboar(Activity context) {

    }
    /**
     * Uses the focused view's window token; the HIDE_NOT_ALWAYS flag leaves a keyboard open if the
     * user forced it open.
     */
    public void closeKeyboar(Activity context){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 得到InputMethodManager的实例
        View focus = context.getCurrentFocus();
        // 没有获得焦点的View时无需关闭
        if (focus != null) {
            // 关闭软键盘
            imm.hideSoftInputFromWindow(
                    focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
