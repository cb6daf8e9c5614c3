/*
 * Supplies the two pages of the advanced-info pager. Position 1 gets a new AdvanceSecretFragment
 * and every other position gets a new AdvanceViewFragment. Page titles come from a fixed two-entry
 * array.
 */
package com.renvotix.instatracker.Fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class AdvancedInfoPagerAdapter extends FragmentPagerAdapter {

    final AdvancedInfoFragment fragment;

    /**
     * The length of this array sets the page count, so its entries must stay in step with the
     * positions getItem handles.
     */
    private String[] titles = {"Who viewed my profile", "My secret admirers"};

    AdvancedInfoPagerAdapter(AdvancedInfoFragment fragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 1) {
            return new AdvanceSecretFragment();
        } else {
            return new AdvanceViewFragment();
        }
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0..1 throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }

}
