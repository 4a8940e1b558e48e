/*
 * Serves a caller-supplied list of fragments to a ViewPager, one page per list entry, by position.
 */
package com.lordator.syz.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 患者详情的三页
 */
public class PatientDetailsPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public PatientDetailsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        // No notifyDataSetChanged is called here, so the list must be set before the ViewPager
        // first asks for getCount.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for that position yet,
        // and then keeps the returned instance.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
