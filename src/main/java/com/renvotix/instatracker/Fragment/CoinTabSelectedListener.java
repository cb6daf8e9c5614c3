/*
 * Tab listener that keeps the hosting CoinFragment and passes tab selection to the base class. The
 * base class moves the ViewPager to the selected tab.
 */
package com.renvotix.instatracker.Fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

class CoinTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {
    final CoinFragment coinFragment;

    CoinTabSelectedListener(CoinFragment coinFragment, ViewPager viewpager) {
        super(viewpager);
        this.coinFragment = coinFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        super.onTabSelected(tab);
    }
}
