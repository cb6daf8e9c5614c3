package com.renvotix.instatracker.Activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.tornedex.getxapi.CoinPolicy;

class MainTabListener extends TabLayout.ViewPagerOnTabSelectedListener {

    final MainActivity activity;

    MainTabListener(MainActivity activity, ViewPager viewPager) {
        super(viewPager);
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The store's own tab is reset on every selection, before the pager switches pages (moving
        // the pager here, as showStoreTab does, would select tabs back and forth without end).
        activity.coinFragment.setSelected(CoinPolicy.getInstance(activity).isIapCoinOfferEnabled());
        super.onTabSelected(tab);
        // Tab 0 shows the current user's name and keeps the old title while no user is set; other
        // tabs take tabTitles at their position.
        if (tab.getPosition() == 0) {
            if (activity.currentUserManager.getCurrentUser() != null) {
                activity.setTitle(activity.currentUserManager.getCurrentUser().userName);
            }
        } else {
            activity.setTitle(activity.tabTitles.get(tab.getPosition()));
        }
    }
}
