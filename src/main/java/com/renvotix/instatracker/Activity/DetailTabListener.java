/*
 * Tab listener for DetailActivity that moves detailViewPager to page 0 or 1, depending on whether
 * the selected tab is firstTab or secondTab.
 */
package com.renvotix.instatracker.Activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

class DetailTabListener extends TabLayout.ViewPagerOnTabSelectedListener {

    final DetailActivity activity;

    DetailTabListener(DetailActivity activity, ViewPager viewPager) {
        super(viewPager);
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs are matched by identity. Any other tab leaves the pager where it is, since
        // super.onTabSelected is not called.
        if (tab == activity.firstTab) {
            activity.detailViewPager.setCurrentItem(0);
        } else if (tab == activity.secondTab) {
            activity.detailViewPager.setCurrentItem(1);

        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
