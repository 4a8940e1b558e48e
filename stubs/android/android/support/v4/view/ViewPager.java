// Stand-in for the support library's android.support.v4.view.ViewPager (no registry serves it):
// holds every page of its adapter, shows one at a time, and a horizontal swipe or
// setCurrentItem changes the page and tells the listeners.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private final List<OnPageChangeListener> mListeners = new ArrayList<>();
    private final List<Object> mPages = new ArrayList<>();
    private PagerAdapter mAdapter;
    private int mCurrent;
    private float mDownX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        mAdapter = adapter;
        adapter.mPager = this;
        mCurrent = 0;
        populate();
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    void populate() {
        for (int i = 0; i < mPages.size(); i++) {
            mAdapter.destroyItem(this, i, mPages.get(i));
        }
        mPages.clear();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            mPages.add(mAdapter.instantiateItem(this, i));
        }
        mCurrent = Math.max(0, Math.min(mCurrent, mPages.size() - 1));
        showCurrent();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    public int getCurrentItem() {
        return mCurrent;
    }

    public void setCurrentItem(int item) {
        // An index outside the pages is ignored here, whereas the library's ViewPager clamps it to
        // the first or last page.
        if (mAdapter == null || item < 0 || item >= mPages.size()) {
            return;
        }
        boolean changed = item != mCurrent;
        mCurrent = item;
        showCurrent();
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(mListeners)) {
                // Only onPageSelected is called. The library's ViewPager also reports
                // onPageScrolled and onPageScrollStateChanged while the page moves, and this stub
                // never calls either.
                listener.onPageSelected(item);
            }
        }
    }

    private void showCurrent() {
        for (int i = 0; i < getChildCount(); i++) {
            showIfCurrent(getChildAt(i));
        }
    }

    private void showIfCurrent(View child) {
        boolean current = mCurrent < mPages.size() && mAdapter.isViewFromObject(child, mPages.get(mCurrent));
        child.setVisibility(current ? VISIBLE : GONE);
    }

    /** Fragment pages arrive after their transaction runs; they are shown or hidden then. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mAdapter != null) {
            showIfCurrent(child);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
        }
        return event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - mDownX) > getWidth() / 8f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - mDownX;
            if (Math.abs(dx) > getWidth() / 4f) {
                setCurrentItem(mCurrent + (dx < 0 ? 1 : -1));
            }
        }
        return true;
    }
}
