/*
 * Tracks the select-video grid's last visible index during scrolling. When the scroll state goes
 * idle on the final adapter item, it asks the fragment to load the next page.
 */
package com.renvotix.instatracker.Fragment.getX;

import android.support.v7.widget.RecyclerView;

class VideoScrollListener extends RecyclerView.OnScrollListener {

    final GetXSelectVideoFragment fragment;

    VideoScrollListener(GetXSelectVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // load the next page once scrolling stops on the last item
        int totalItemCount = fragment.videoAdapter.getItemCount();
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // For example, with 9 adapter items and last visible index 8, 8 + 1 == 9 calls
            // loadMore; an idle stop at index 5 does nothing.
            if ((fragment.lastVisiblePosition+1) == totalItemCount) {
                fragment.loadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        fragment.lastVisiblePosition = fragment.layoutManager.findLastVisibleItemPosition();
    }
}
