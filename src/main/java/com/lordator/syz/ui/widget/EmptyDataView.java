/*
 * A TextView that starts with a fixed placeholder text, centered, with 48 raw pixels of padding
 * above and below.
 */
package com.lordator.syz.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 没有数据时显示的提示
 */
public class EmptyDataView extends TextView {

    public EmptyDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("暂无数据");
        setGravity(Gravity.CENTER);
        setPadding(0, 48, 0, 48);
    }
}
