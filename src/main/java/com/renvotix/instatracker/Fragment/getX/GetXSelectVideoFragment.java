/*
 * Shows FeedManager's media items in a three-column grid, with a hint line above it and paging
 * through VideoMediaAdapter. onCreate takes the manager's list and registers as a listener.
 * initViews sets the hint and wires the adapter, grid, VideoScrollListener and
 * VideoRefreshListener. The refresh and scroll listeners call updateRefreshing and loadMore, and
 * loads end in onItemsLoaded or onError. A tap checks the item's mediaType and warns on any type
 * other than 2.
 */
package com.renvotix.instatracker.Fragment.getX;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.prilanor.instagramPrivateApi.Module.entity.Media;
import com.renvotix.instatracker.Adapter.getx.VideoMediaAdapter;
import com.renvotix.instatracker.Adapter.getx.VideoItemListener;
import com.renvotix.instatracker.callback.FeedListener;
import com.renvotix.instatracker.callback.FeedManager;
import com.renvotix.instatracker.callback.MessageHelper;
import com.renvotix.instatracker.dialog.SweetAlerts;
import com.whoseries.profileviewer.R;

import java.util.ArrayList;

public class GetXSelectVideoFragment extends BaseGetXFragment implements VideoItemListener, FeedListener {

    @Bind(R.id.selectMedia_recycler)
    RecyclerView mRecyclerSelectMedia;

    @Bind(R.id.media_swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.tv_tip)
    TextView tv_tip;

    VideoMediaAdapter videoAdapter;
    GridLayoutManager layoutManager;

    private FeedManager mediaManager;
    private ArrayList<Media> mediaList;
    /**
     * Written by VideoScrollListener while scrolling, and read when scrolling stops to decide
     * whether to page.
     */
    int lastVisiblePosition;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaManager = FeedManager.getInstance();
        mediaList = mediaManager.getItems();
        // Added in onCreate, before the views are bound in onCreateView; removed in onDestroy.
        mediaManager.addListener(this);
    }

    @Override
    protected void initViews() {
        // tv_tip is bound by now, because initViews runs after ButterKnife.bind.
        tv_tip.setText(R.string.getx_select_video_hint);
        setupAdapter();
        setupRecycler();
        setupRefresh();
    }

    private void setupRecycler() {
        mRecyclerSelectMedia.setAdapter(videoAdapter);
        layoutManager = new GridLayoutManager(context, 3);
        mRecyclerSelectMedia.setLayoutManager(layoutManager);
        // setOnScrollListener keeps only this one listener, replacing any set before.
        mRecyclerSelectMedia.setOnScrollListener(new VideoScrollListener(this));
    }

    private void setupAdapter() {
        videoAdapter = new VideoMediaAdapter(context, mediaList);
        // VideoMediaAdapter uses setLoadMore and setShowLoader in place of MediaAdapter's enabled and
        // visible pair.
        videoAdapter.setLoadMore(mediaManager.hasMore());
        videoAdapter.setListener(this);
    }

    private void setupRefresh() {
        mSwipeRefreshLayout.setProgressBackgroundColor(android.R.color.white);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        mSwipeRefreshLayout.setOnRefreshListener(new VideoRefreshListener(this));
    }

    final void updateRefreshing() {
        // A request that never starts still clears the spinner, since no callback will follow to
        // turn it off.
        boolean requestStarted = mediaManager.loadFirstPage();
        if (requestStarted) {
            mSwipeRefreshLayout.setRefreshing(true);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    final void loadMore() {
        // While the first page is refreshing, scroll-triggered paging is skipped.
        if (!this.mSwipeRefreshLayout.isRefreshing()) {
            boolean requestStarted = mediaManager.loadNextPage();
            if (requestStarted) {
                // Shows the loader row for the page just requested; onItemsLoaded or onError hides
                // it again.
                videoAdapter.setShowLoader(true);
                videoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.getx_select_media;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Relies on a valid position. Items whose mediaType is 2 get no action here, and every
        // other type gets the getx_not_video warning.
        if (mediaList.get(position).mediaType != 2) {
            SweetAlerts.showWarning(getActivity(), "", getString(R.string.getx_not_video), "", null);
        }
    }

    @Override
    public void onItemsLoaded(ArrayList<Media> items) {
        // Null checks cover a load that finishes before initViews binds the views; the items
        // argument is unused.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (videoAdapter != null) {
            // Only the loader row is hidden; the setLoadMore flag from setupAdapter is left
            // unchanged.
            videoAdapter.setShowLoader(false);
            videoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the manager from calling back into this fragment once it is destroyed.
        mediaManager.removeListener(this);
    }

    @Override
    public void onError(String error) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (videoAdapter != null) {
            videoAdapter.setShowLoader(false);
            videoAdapter.notifyDataSetChanged();
        }
        // Shows the error text only after the spinner and loader row are cleared.
        MessageHelper.show(getActivity(), error);
    }
}
