/*
 * Shows FeedManager's media items in a three-column grid, and opens the buy activity for a tapped
 * item. onCreate takes the manager's item list and registers the fragment as a listener. initViews
 * builds the adapter, grid, scroll and refresh listeners and starts a first-page load.
 * Pull-to-refresh reaches updateRefreshing and scroll-to-end reaches loadMore; either load ends in
 * onItemsLoaded or onError, which stop the spinner and the footer.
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
import com.renvotix.instatracker.Activity.getX.GetXBuyLikeAndViewActivity;
import com.renvotix.instatracker.Adapter.getx.MediaAdapter;
import com.renvotix.instatracker.Adapter.getx.MediaItemListener;
import com.renvotix.instatracker.callback.BuyClickListener;
import com.renvotix.instatracker.callback.FeedListener;
import com.renvotix.instatracker.callback.FeedManager;
import com.renvotix.instatracker.callback.MessageHelper;
import com.whoseries.profileviewer.R;

import java.util.ArrayList;

public class GetXSelectMediaFragment extends BaseGetXFragment implements MediaItemListener, FeedListener {
    @Bind(R.id.selectMedia_recycler)
    RecyclerView mRecyclerSelectMedia;
    @Bind(R.id.media_swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    MediaAdapter mediaAdapter;
    GridLayoutManager layoutManager;
    private BuyClickListener selectionListener;
    private FeedManager mediaManager;
    private ArrayList<Media> mediaList;
    /**
     * Package-private so that MediaScrollListener can write it while scrolling and read it when
     * scrolling stops.
     */
    int lastVisiblePosition;

    public void setSelectionListener(BuyClickListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaManager = FeedManager.getInstance();
        mediaList = mediaManager.getItems();
        mediaManager.addListener(this);
    }

    @Override
    protected void initViews() {
        // The adapter must exist first, because setupRecycler attaches it to the RecyclerView.
        setupAdapter();
        setupRecycler();
        setupRefresh();

        updateRefreshing();
    }

    private void setupRecycler() {
        mRecyclerSelectMedia.setAdapter(mediaAdapter);
        layoutManager = new GridLayoutManager(context, 3);
        mRecyclerSelectMedia.setLayoutManager(layoutManager);
        mRecyclerSelectMedia.addOnScrollListener(new MediaScrollListener(this));
    }

    private void setupAdapter() {
        mediaAdapter = new MediaAdapter(context, mediaList);
        // The load-more footer starts enabled only when the manager reports more pages.
        mediaAdapter.setLoadMoreEnabled(mediaManager.hasMore());
        mediaAdapter.setOnItemClickListener(this);
    }

    private void setupRefresh() {
        mSwipeRefreshLayout.setProgressBackgroundColor(android.R.color.white);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        mSwipeRefreshLayout.setOnRefreshListener(new MediaRefreshListener(this));
    }

    final void updateRefreshing() {
        // If loadFirstPage starts no request, the else branch turns off the spinner a pull gesture
        // switched on, since no load will finish to clear it.
        boolean requestStarted = mediaManager.loadFirstPage();
        if (requestStarted) {
            mSwipeRefreshLayout.setRefreshing(true);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    final void loadMore() {
        // Skipped while a first-page load is showing the spinner, so the two requests never
        // overlap.
        if (!this.mSwipeRefreshLayout.isRefreshing()) {
            boolean requestStarted = mediaManager.loadNextPage();
            if (requestStarted) {
                mediaAdapter.setLoadMoreEnabled(true);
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
        // Relies on position being a valid index into mediaList, the list the adapter was built
        // on.
        Media media = mediaList.get(position);
        GetXBuyLikeAndViewActivity.start(context, media);
    }

    @Override
    public void onItemsLoaded(ArrayList<Media> items) {
        // A load can finish before initViews has bound the views, hence the null checks; the items
        // argument is not read.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mediaAdapter != null) {
            // After any finished load the footer is both disabled and hidden, so it stays off
            // until loadMore enables it again.
            mediaAdapter.setLoadMoreEnabled(false);
            mediaAdapter.setLoadMoreVisible(false);
            mediaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the manager stops calling back into a destroyed fragment.
        mediaManager.removeListener(this);
    }

    @Override
    public void onError(String error) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mediaAdapter != null) {
            mediaAdapter.setLoadMoreVisible(false);
            mediaAdapter.notifyDataSetChanged();
        }
        MessageHelper.show(getActivity(), error);
    }

}
