/*
 * Pages a GetLikesAndViewsFragment by reading its fragments and titles lists directly, so the page
 * count is one or two, depending on what that fragment built.
 */
package com.renvotix.instatracker.Fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class GetLikesPagerAdapter extends FragmentPagerAdapter {

    final GetLikesAndViewsFragment fragment;

    GetLikesPagerAdapter(GetLikesAndViewsFragment fragment, FragmentManager fragmentManager) {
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
