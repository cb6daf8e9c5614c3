/*
 * Shows a tabbed pager with two follower-purchase pages, one built from the regular follow offers
 * and one from the golden follow offers. Both pages use the current user and the first task from
 * TaskLauncher. onCreate loads the user and the CoinPolicy, then builds the page list and the
 * matching titles. initViews later attaches GetFollowerPagerAdapter, which reads those lists
 * directly, and links the tab strip to the pager.
 */
package com.renvotix.instatracker.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.prilanor.instagramPrivateApi.Module.entity.User;
import com.tornedex.getxapi.CoinPolicy;
import com.tornedex.getxapi.util.TaskLauncher;
import com.renvotix.instatracker.Fragment.getX.BaseGetXFragment;
import com.renvotix.instatracker.Fragment.getX.GetXBuyFollowerFragment;
import com.renvotix.instatracker.callback.BuyClickListener;
import com.renvotix.instatracker.callback.UserManager;
import com.whoseries.profileviewer.R;

import java.util.ArrayList;

public class GetFollowerFragment extends BaseGetXFragment {

    @Bind(R.id.viewPager_gf)
    ViewPager viewPager;
    @Bind(R.id.tabLayout_gf)
    TabLayout tabLayout;

    /**
     * These are parallel lists indexed by page: fragments[i] is shown under titles[i], so both
     * must have the same size.
     */
    ArrayList<Fragment> fragments;
    ArrayList<String> titles;
    private User user;
    private CoinPolicy api;

    private BuyClickListener listener;
    public void setListener(BuyClickListener listener){
        this.listener = listener;
    }

    public GetFollowerFragment() {
    }

    private void initData(){
        user = UserManager.getInstance(context).getCurrentUser();
        api = CoinPolicy.getInstance(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters because setupFragments needs the user and api that initData fills.
        initData();
        setupFragments();
        setupTitles();
    }

    private void setupFragments(){
        fragments = new ArrayList<>();
        GetXBuyFollowerFragment followerFragment = GetXBuyFollowerFragment.newInstance(user,
                api.getFollowOffers(), TaskLauncher.getFirstTask(context));
        // The listener is copied into each page when the page is created, so setListener must be
        // called before onCreate for the pages to receive it.
        followerFragment.setListener(listener);
        GetXBuyFollowerFragment goldenFragment = GetXBuyFollowerFragment.newInstance(user,
                api.getGoldenFollowOffers(), TaskLauncher.getFirstTask(context));
        goldenFragment.setListener(listener);

        fragments.add(followerFragment);
        fragments.add(goldenFragment);
    }

    private void setupTitles(){
        titles = new ArrayList<>();
        titles.add(getString(R.string.tab_title_followers));
        titles.add(getString(R.string.tab_title_golden_followers));
    }

    private void setupViewPager() {
        // The child fragment manager nests the pages under this fragment.
        GetFollowerPagerAdapter adapter = new GetFollowerPagerAdapter(this, getChildFragmentManager());
        viewPager.setAdapter(adapter);
    }

    private void setupTabLayout(){
        // The tabs take their text from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initViews(){
        setupViewPager();
        setupTabLayout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gf;
    }
}
