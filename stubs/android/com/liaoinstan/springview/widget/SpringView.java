// Stand-in for com.liaoinstan.springview.widget.SpringView (no registry serves it): wraps a
// scrolling child; a pull down at its top refreshes, a pull up at its bottom loads more, with the
// header or footer shown until onFinishFreshAndLoad.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class SpringView extends LinearLayout {

    public enum Type { OVERLAP, FOLLOW }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private static final float PULL = 120;

    private OnFreshListener mListener;
    private View mHeader;
    private View mFooter;
    private float mDownY;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Does nothing in this stub, unlike the library, where OVERLAP and FOLLOW choose whether the
     * content moves with the header while it is pulled.
     */
    public void setType(Type type) {
    }

    public void setListener(OnFreshListener listener) {
        mListener = listener;
    }

    public void setHeader(View header) {
        mHeader = header;
        header.setVisibility(GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFooter(View footer) {
        mFooter = footer;
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Refreshes as a pull down would. */
    public void callFresh() {
        show(mHeader);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    public void onFinishFreshAndLoad() {
        for (View view : new View[]{mHeader, mFooter}) {
            if (view != null) {
                view.setVisibility(GONE);
            }
        }
    }

    private void show(View view) {
        if (view != null) {
            view.setVisibility(VISIBLE);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeader && getChildAt(i) != mFooter) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /** The pull direction that the content can't scroll further in: 1 down at the top, -1 up at the bottom. */
    private int pull(float dy) {
        View content = content();
        if (dy > PULL && (content == null || !content.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -PULL && (content == null || !content.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
        }
        return event.getAction() == MotionEvent.ACTION_MOVE && pull(event.getY() - mDownY) != 0;
    }

    /**
     * Here the refresh or load-more runs only when the finger is lifted after moving over PULL
     * pixels, and the header or footer simply appears, unlike the library, where it follows the
     * finger during the drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && mListener != null) {
            int pull = pull(event.getY() - mDownY);
            if (pull > 0) {
                callFresh();
            } else if (pull < 0) {
                show(mFooter);
                mListener.onLoadmore();
            }
        }
        return true;
    }
}
