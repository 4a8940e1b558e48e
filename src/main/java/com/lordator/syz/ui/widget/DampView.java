/*
 * Stretches a header image while the finger keeps dragging down with the scroll view at its top,
 * and restores it on release. startY doubles as the gesture state: -1 means no stretch is running.
 * The first move at the top records the start point and the image's height, and later moves grow
 * the image from that height. Up or cancel puts the height back and clears startY. Without
 * setImageView the view acts as a plain ScrollView.
 */
package com.lordator.syz.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * 个人信息页的ScrollView：在顶部继续下拉时，头部图片随之拉伸，松手后复原
 */
public class DampView extends ScrollView {
    private ImageView imageView;
    private int imageHeight;
    /**
     * A negative value means no stretch is in progress. Once set, imageHeight holds the height to
     * restore.
     */
    private float startY = -1;

    public DampView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (imageView != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() == 0) {
                        if (startY < 0) {
                            startY = ev.getY();
                            // The original height is captured once per gesture, so each move and
                            // the final restore are measured from it.
                            imageHeight = imageView.getHeight();
                        }
                        float pulled = ev.getY() - startY;
                        if (pulled > 0) {
                            // The image grows by half the drag distance; for example, a 300 px
                            // image dragged 120 px becomes 360 px. Returning true keeps the
                            // ScrollView from handling the move.
                            imageView.getLayoutParams().height = imageHeight + (int) (pulled / 2);
                            imageView.requestLayout();
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Restores only if a stretch began, then resets startY for the next gesture.
                    if (startY >= 0) {
                        imageView.getLayoutParams().height = imageHeight;
                        imageView.requestLayout();
                        startY = -1;
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
