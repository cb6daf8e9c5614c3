/*
 * Feeds a ViewPager from CoinFragment's fragments and titles lists, reading them on each call, so
 * titles needs an entry for every fragment position.
 */
package com.renvotix.instatracker.Fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class CoinFragmentPagerAdapter extends FragmentPagerAdapter {
    final CoinFragment coinFragment;

    CoinFragmentPagerAdapter(CoinFragment coinFragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.coinFragment = coinFragment;
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls this only when no fragment for position i is already held, so
        // replacing a created entry later has no effect.
        return coinFragment.fragments.get(i);
    }

    @Override
    public int getCount() {
        return coinFragment.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return coinFragment.titles.get(i);
    }
}
