// Stand-in for the support library's android.support.v4.view.PagerAdapter (no registry serves
// it): supplies the pages of a ViewPager.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    ViewPager mPager;

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("instantiateItem");
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Rebuilds the pages of the pager that shows this adapter. */
    public void notifyDataSetChanged() {
        if (mPager != null) {
            // Every page is rebuilt here; the library asks getItemPosition first.
            mPager.populate();
        }
    }
}
