/*
 * Shows FeedManager's media items in a three-column grid, with pull-to-refresh and scroll-to-end
 * paging like the select-media screen. initViews only sets up the adapter, grid and listeners, so
 * the first request comes from a pull or from a scroll that stops on the last item. Loads end in
 * onItemsLoaded or onError. Both clear the spinner and the footer, and errors show no message.
 */
package com.renvotix.instatracker.Fragment.getX;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.prilanor.instagramPrivateApi.Module.entity.Media;
import com.renvotix.instatracker.Adapter.getx.MediaAdapter;
import com.renvotix.instatracker.Adapter.getx.MediaItemListener;
import com.renvotix.instatracker.callback.FeedListener;
import com.renvotix.instatracker.callback.FeedManager;
import com.whoseries.profileviewer.R;

import java.util.ArrayList;

public class GetXSelectPhotoFragment extends BaseGetXFragment implements MediaItemListener, FeedListener {

    @Bind(R.id.selectMedia_recycler)
    RecyclerView mRecyclerSelectMedia;

    @Bind(R.id.media_swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    MediaAdapter mediaAdapter;
    GridLayoutManager layoutManager;

    private FeedManager mediaManager;
    private ArrayList<Media> mediaList;
    /**
     * Written by PhotoScrollListener.onScrolled and compared with the adapter's item count when
     * scrolling stops.
     */
    int lastVisiblePosition;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaManager = FeedManager.getInstance();
        mediaList = mediaManager.getItems();
        mediaManager.addListener(this);
    }

    @Override
    protected void initViews() {
        setupAdapter();
        setupRecycler();
        setupRefresh();
    }

    private void setupRecycler() {
        mRecyclerSelectMedia.setAdapter(mediaAdapter);
        layoutManager = new GridLayoutManager(context, 3);
        mRecyclerSelectMedia.setLayoutManager(layoutManager);
        // setOnScrollListener replaces any single listener set earlier, whereas
        // addOnScrollListener adds to a list.
        mRecyclerSelectMedia.setOnScrollListener(new PhotoScrollListener(this));
    }

    private void setupAdapter() {
        mediaAdapter = new MediaAdapter(context, mediaList);
        // The footer starts enabled only if the manager has more pages; loadMore never changes
        // this flag here.
        mediaAdapter.setLoadMoreEnabled(mediaManager.hasMore());
        mediaAdapter.setOnItemClickListener(this);
    }

    private void setupRefresh() {
        mSwipeRefreshLayout.setProgressBackgroundColor(android.R.color.white);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        mSwipeRefreshLayout.setOnRefreshListener(new PhotoRefreshListener(this));
    }

    final void updateRefreshing() {
        // When no request starts, the spinner a pull turned on is cleared here, because no
        // callback will arrive to clear it.
        boolean requestStarted = mediaManager.loadFirstPage();
        if (requestStarted) {
            mSwipeRefreshLayout.setRefreshing(true);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    final void loadMore() {
        // Paging waits while the first page is still refreshing.
        if (!this.mSwipeRefreshLayout.isRefreshing()) {
            boolean requestStarted = mediaManager.loadNextPage();
            if (requestStarted) {
                // Only visibility changes here; whether the footer is enabled is still whatever
                // setupAdapter set from hasMore.
                mediaAdapter.setLoadMoreVisible(true);
                mediaAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.getx_select_media;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        Media media = mediaList.get(position);
    }

    @Override
    public void onItemsLoaded(ArrayList<Media> items) {
        // Any finished load, first page or next, clears both the spinner and the footer. Null
        // checks cover results that arrive before initViews has bound the views.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mediaAdapter != null) {
            mediaAdapter.setLoadMoreVisible(false);
            mediaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listener that onCreate added.
        mediaManager.removeListener(this);
    }

    @Override
    public void onError(String error) {
        // The same cleanup as onItemsLoaded; the error text is not shown to the user.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mediaAdapter != null) {
            mediaAdapter.setLoadMoreVisible(false);
            mediaAdapter.notifyDataSetChanged();
        }
    }
}
