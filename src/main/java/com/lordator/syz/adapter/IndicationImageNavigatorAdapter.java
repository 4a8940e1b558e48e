/*
 * Supplies tab titles and the underline indicator for a MagicIndicator CommonNavigator tied to a
 * ViewPager. Each title is a SimpleImagePagerTitleView wrapped in a BadgePagerTitleView. Tapping a
 * title moves the ViewPager to that index and removes any badge from the wrapper. The indicator is
 * a line that spans the full title width in one fixed colour.
 */
package com.lordator.syz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.lordator.syz.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimpleImagePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class IndicationImageNavigatorAdapter extends CommonNavigatorAdapter {

    private ViewPager viewPager = null;
    private String[] titles = null;

    public IndicationImageNavigatorAdapter(ViewPager viewPager, String[] titles) {
        this.viewPager = viewPager;
        this.titles = titles;
    }

    /**
     * Replaces the pager that later title clicks will move; titles already built read the field at
     * click time, so they follow the new pager.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // The navigator builds exactly three titles, index 0 to 2.
        return 3;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // The badge wrapper is final so that the click listener can clear its badge.
        final BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
        final SimpleImagePagerTitleView simplePagerTitleView = new SimpleImagePagerTitleView(context);
        simplePagerTitleView.setImageResource(R.mipmap.home_default);
        simplePagerTitleView.setScaleType(ImageView.ScaleType.CENTER);
        simplePagerTitleView.setNormalColor(R.mipmap.home_default);
        simplePagerTitleView.setSelectedColor(R.mipmap.home_check);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index);

                // Passing null removes the badge view; auto-cancel is turned off below, so the
                // badge goes away only through this click.
                badgePagerTitleView.setBadgeView(null);
            }
        });
        badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
        badgePagerTitleView.setAutoCancelBadge(false);
        return badgePagerTitleView;

    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
        indicator.setColors(Color.parseColor("#157BE0"));
        return indicator;
    }
}
