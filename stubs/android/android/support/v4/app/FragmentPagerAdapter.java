// Stand-in for the support library's android.support.v4.app.FragmentPagerAdapter (no registry
// serves it): each page is a fragment added into the pager through the fragment manager at
// once, as the library's adapter commits its pages when the pager fills itself.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager mFragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // getItem runs on each populate; the library reuses pages it finds by tag.
        Fragment fragment = getItem(position);
        if (!fragment.isAdded()) {
            mFragmentManager.beginTransaction().add(container.getId(), fragment).commitNow();
        }
        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
