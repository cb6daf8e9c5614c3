/*
 * Bridges the SwipeRefreshLayout pull gesture to GetXSelectVideoFragment by calling its
 * updateRefreshing on every refresh. It holds the fragment for as long as the layout holds this
 * listener.
 */
package com.renvotix.instatracker.Fragment.getX;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * A pull to refresh on the video grid reloads the first page; updateRefreshing sets the spinner.
 */
class VideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final GetXSelectVideoFragment fragment;

    VideoRefreshListener(GetXSelectVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.updateRefreshing();
    }
}
