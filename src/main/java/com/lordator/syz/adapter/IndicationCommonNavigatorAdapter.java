/*
 * Feeds a MagicIndicator CommonNavigator with one text title per entry in titles plus a line
 * indicator. Tapping a title moves the ViewPager to that page, and the navigator switches titles
 * between the normal and selected colors as the page changes.
 */
package com.lordator.syz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 文字标题的指示器：每页一个标题，点击切换到该页
 */
public class IndicationCommonNavigatorAdapter extends CommonNavigatorAdapter {
    private final ViewPager viewPager;
    /**
     * getCount returns the length of this array, so titles and pages line up only when there is
     * one entry per pager page.
     */
    private final String[] titles;

    public IndicationCommonNavigatorAdapter(ViewPager viewPager, String[] titles) {
        this.viewPager = viewPager;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(titles[index]);
        titleView.setNormalColor(Color.GRAY);
        // Titles are gray while unselected and switch to this color when their page is selected;
        // the indicator line below uses the same color.
        titleView.setSelectedColor(Color.parseColor("#157BE0"));
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is the title's position, so title i always maps to pager page i.
                viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_MATCH_EDGE makes the line span the full width of the title view it sits under.
        indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
        indicator.setColors(Color.parseColor("#157BE0"));
        return indicator;
    }
}
