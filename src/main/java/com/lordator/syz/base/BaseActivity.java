/*
 * Base class for screens, with helpers for the status bar color and short toasts.
 */
package com.lordator.syz.base;

import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

/**
 * Activity基类
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 状态栏颜色，参数为颜色资源
     */
    public void setStatuColor(int colorRes) {
        // Window.setStatusBarColor exists only from API level 21, so this needs a device at that
        // level or later.
        getWindow().setStatusBarColor(getResources().getColor(colorRes));
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
