/*
 * A ViewPager that catches an IllegalArgumentException thrown by its own touch interception
 * instead of letting it propagate.
 */
package com.lordator.syz.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可缩放图片的ViewPager：多指缩放时拦截触摸可能抛出IllegalArgumentException，忽略之
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event with the child view rather than starting a page
            // swipe.
            return false;
        }
    }
}
