/*
 * Shows purchase pages for one media item: a likes page always, plus a views page when the media's
 * mediaType is 2. The media arrives through the argument bundle set by newInstance. onCreate reads
 * it along with the current user and CoinPolicy, then builds the page list and the titles under
 * the same mediaType test, which keeps both lists the same length. initViews attaches
 * GetLikesPagerAdapter and the tab strip, and hides the strip when there is only one page.
 */
package com.renvotix.instatracker.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.prilanor.instagramPrivateApi.Module.entity.Media;
import com.prilanor.instagramPrivateApi.Module.entity.User;
import com.tornedex.getxapi.CoinPolicy;
import com.tornedex.getxapi.util.TaskLauncher;
import com.renvotix.instatracker.Fragment.getX.BaseGetXFragment;
import com.renvotix.instatracker.Fragment.getX.GetXBuyLikeFragment;
import com.renvotix.instatracker.callback.BuyClickListener;
import com.renvotix.instatracker.callback.UserManager;
import com.whoseries.profileviewer.R;

import java.util.ArrayList;

public class GetLikesAndViewsFragment extends BaseGetXFragment {

    @Bind(R.id.viewPager_gl)
    ViewPager viewPager;
    @Bind(R.id.tabLayout_gl)
    TabLayout tabLayout;

    ArrayList<Fragment> fragments;
    ArrayList<String> titles;
    private User user;
    private Media media;
    private CoinPolicy api;

    private BuyClickListener listener;
    public void setListener(BuyClickListener listener){
        this.listener = listener;
    }

    public GetLikesAndViewsFragment() {
    }

    /**
     * Keeping the media in arguments lets it be read back after the fragment is recreated. The key
     * must match the one read in initData.
     */
    public static GetLikesAndViewsFragment newInstance(Media media){
        Bundle bundle = new Bundle();
        bundle.putParcelable("GetLikesFragment_CurrentMedia", media);
        GetLikesAndViewsFragment fragment = new GetLikesAndViewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initData(){
        user = UserManager.getInstance(context).getCurrentUser();
        api = CoinPolicy.getInstance(context);
        // Precondition: create this fragment through newInstance, because getArguments is null
        // otherwise.
        Bundle bundle = getArguments();
        media = bundle.getParcelable("GetLikesFragment_CurrentMedia");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        setupFragments();
        setupTitles();
    }

    private void setupFragments(){
        fragments = new ArrayList<>();
        // The first argument is true for the likes page and false for the views page below.
        GetXBuyLikeFragment likesFragment = GetXBuyLikeFragment.newInstance(true, media,
                api.getLikeOffers(), TaskLauncher.getFirstTask(context));
        // The listener is passed in when the page is created, so setListener must be called before
        // onCreate.
        likesFragment.setListener(listener);
        fragments.add(likesFragment);

        // Example: mediaType 2 gives two pages and two titles; any other value gives one of each.
        if(media.mediaType == 2) {
            GetXBuyLikeFragment viewsFragment = GetXBuyLikeFragment.newInstance(false, media,
                    api.getViewOffers(), TaskLauncher.getFirstTask(context));
            viewsFragment.setListener(listener);
            fragments.add(viewsFragment);
        }
    }

    private void setupTitles(){
        titles = new ArrayList<>();
        titles.add(getString(R.string.tab_title_likes));
        if(media.mediaType == 2){ // video
            titles.add(getString(R.string.tab_title_views));
        }
    }

    private void setupViewPager() {
        GetLikesPagerAdapter adapter = new GetLikesPagerAdapter(this, getChildFragmentManager());
        viewPager.setAdapter(adapter);
    }

    private void setupTabLayout(){
        tabLayout.setupWithViewPager(viewPager);
        // With only the likes page, the tab strip is hidden and the single page shows alone.
        if(tabLayout.getTabCount() == 1){
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews(){
        setupViewPager();
        setupTabLayout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gl;
    }
}
