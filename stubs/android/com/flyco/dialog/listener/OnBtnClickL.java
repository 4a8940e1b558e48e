// Stand-in for com.flyco.dialog.listener.OnBtnClickL (no registry serves it).
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
