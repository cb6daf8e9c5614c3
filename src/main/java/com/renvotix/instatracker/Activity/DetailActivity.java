/*
 * Shows one user's details as a two-tab pager. The like and comment counts arrive as intent extras
 * and are handed to the pager adapter. The adapter also builds the custom view for each tab. A
 * separate DetailTabListener, given the pager, handles tab selection.
 */
package com.renvotix.instatracker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvotix.instatracker.Adapter.DetailPagerAdapter;
import com.whoseries.profileviewer.R;

public class DetailActivity extends BaseActivity {

    @Bind(R.id.detail_tabLayout)
    TabLayout detailTabLayout;

    @Bind(R.id.detail_viewPager)
    ViewPager detailViewPager;

    private String userId;
    TabLayout.Tab firstTab;
    TabLayout.Tab secondTab;

    private String username;
    private int likeCount;
    private int commentCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);
        setTitle("Detail");
        // Must run before the adapter is built, because the adapter receives likeCount and
        // commentCount; a missing LIKE or COMMENT extra gives 0.
        readIntentExtras();

        DetailPagerAdapter pagerAdapter = new DetailPagerAdapter(getSupportFragmentManager(), this,likeCount,commentCount);
        detailViewPager.setAdapter(pagerAdapter);
        detailTabLayout.setupWithViewPager(detailViewPager);

        // setupWithViewPager makes one tab per adapter page, so the adapter needs at least two
        // pages, or these lookups return null and the next two lines fail.
        firstTab = detailTabLayout.getTabAt(0);
        secondTab = detailTabLayout.getTabAt(1);

        firstTab.setCustomView(pagerAdapter.getTabView(0));
        secondTab.setCustomView(pagerAdapter.getTabView(1));

        initTabListener();
    }

    private void initTabListener() {

        detailTabLayout.setOnTabSelectedListener(new DetailTabListener(this,detailViewPager));


    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("USER");
        likeCount = intent.getIntExtra("LIKE",0);
        commentCount = intent.getIntExtra("COMMENT",0);
        // userId and username stay null when their extras are absent.
        username= intent.getStringExtra("USERNAME");
    }

    public String getDetailUserId() {
        return userId;
    }


}
