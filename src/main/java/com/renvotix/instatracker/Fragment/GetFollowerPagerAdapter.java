/*
 * Pages a GetFollowerFragment by reading its fragments and titles lists directly, so the count and
 * the titles follow whatever those lists hold when the pager asks.
 */
package com.renvotix.instatracker.Fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class GetFollowerPagerAdapter extends FragmentPagerAdapter {

    final GetFollowerFragment fragment;

    GetFollowerPagerAdapter(GetFollowerFragment fragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return fragment.fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list, as before onCreate has built it, gives zero pages instead of throwing.
        return fragment.fragments == null ? 0 : fragment.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Relies on titles having an entry for every page index.
        return fragment.titles.get(position);
    }
}
