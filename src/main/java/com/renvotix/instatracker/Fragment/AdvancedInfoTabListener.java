/*
 * Maps tab selection on the advanced-info screen to pager pages. It compares the selected tab by
 * identity with the fragment's firstTab and secondTab fields and moves advanceViewPager to page 0
 * or page 1.
 */
package com.renvotix.instatracker.Fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

class AdvancedInfoTabListener extends TabLayout.ViewPagerOnTabSelectedListener {

    final AdvancedInfoFragment fragment;

    AdvancedInfoTabListener(AdvancedInfoFragment fragment, ViewPager viewPager) {
        super(viewPager);
        this.fragment = fragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // do nothing
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // do nothing
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The comparison is by reference, so any other tab object leaves the current page
        // unchanged.
        if(tab == fragment.firstTab){
            fragment.advanceViewPager.setCurrentItem(0);
        } else if(tab == fragment.secondTab){
            fragment.advanceViewPager.setCurrentItem(1);
        }
    }
}
