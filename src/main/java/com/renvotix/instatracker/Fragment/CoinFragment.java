/*
 * Builds a tabbed coin screen. onCreate fills two index-aligned lists: child fragments and their
 * tab titles, where entry i of titles labels entry i of fragments. A purchase tab comes first only
 * when the coin policy enables in-app offers, and a free-coin tab always comes last. initViews
 * attaches a pager adapter and links the tab strip to the pager. setSelected and onResume share
 * the selected and pendingScroll flags, so a requested jump to the first or last tab happens once,
 * at once if visible or else at the next resume.
 */
package com.renvotix.instatracker.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.tornedex.getxapi.CoinPolicy;
import com.renvotix.instatracker.Fragment.getX.BaseGetXFragment;
import com.renvotix.instatracker.Fragment.getX.GetXFreeCoinFragment;
import com.renvotix.instatracker.callback.BuyClickListener;
import com.renvotix.instatracker.callback.UserManager;
import com.whoseries.profileviewer.R;

import java.util.ArrayList;

public class CoinFragment extends BaseGetXFragment {

    @Bind(R.id.coin_viewPager)
    ViewPager viewPager;

    @Bind(R.id.coin_tabLayout)
    TabLayout tabLayout;

    ArrayList<Fragment> fragments;
    ArrayList<String> titles;
    private BuyClickListener callback;

    public void setSelected(boolean selectedPage) {
        this.selected = selectedPage;
        pendingScroll = true;
        if (isVisible()) {
            scrollToTab(selected);
        }
    }


    /**
     * Must be called before onCreate, because onCreate hands this listener to the purchase tab;
     * set later, that tab keeps null.
     */
    public void setCallback(BuyClickListener callback){
        this.callback=callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        GetXFreeCoinFragment freeCoinFragment = GetXFreeCoinFragment.newInstance(String.valueOf(UserManager.getInstance(context).getCurrentUser().userId));
        // With offers on, the lists are [purchase, free]; with them off, only [free].
        if (CoinPolicy.getInstance(context).isIapCoinOfferEnabled()) {
            BuyCoinFragment buyCoinFragment = new BuyCoinFragment();
            buyCoinFragment.setListener(callback);
            fragments.add(buyCoinFragment);
            titles.add(context.getString(R.string.tab_title_purchase_coin));
        }
        titles.add(context.getString(R.string.tab_title_free_coin));
        fragments.add(freeCoinFragment);
    }


    boolean selected;
    boolean pendingScroll;

    /**
     * Jumps to the last tab when selected is true, else to the first, then clears the flag so each
     * request scrolls only once. With two tabs, true goes to index 1 (free coins); with one tab,
     * both cases land on index 0. Does nothing before the pager is bound, and it assumes tabLayout
     * is bound whenever viewPager is.
     */
    private void scrollToTab(boolean selected) {
        if (pendingScroll && viewPager != null) {
            if (selected) {
                viewPager.setCurrentItem(tabLayout.getTabCount() - 1, true);
            } else {
                viewPager.setCurrentItem(0, true);
            }
            pendingScroll = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        scrollToTab(selected);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coin;
    }

    @Override
    protected void initViews() {
        viewPager.setAdapter(new CoinFragmentPagerAdapter(this, getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // A single tab needs no tab strip, so it is hidden.
        if (tabLayout.getTabCount() == 1) {
            tabLayout.setVisibility(View.GONE);
        }
        tabLayout.setOnTabSelectedListener(new CoinTabSelectedListener(this, viewPager));
    }

}
