/*
 * Records the last visible grid index as the list scrolls. When scrolling stops on the adapter's
 * final item, it calls GetXSelectMediaFragment.loadMore.
 */
package com.renvotix.instatracker.Fragment.getX;

import android.support.v7.widget.RecyclerView;

class MediaScrollListener extends RecyclerView.OnScrollListener {

    final GetXSelectMediaFragment fragment;

    MediaScrollListener(GetXSelectMediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // load the next page once scrolling stops on the last item
        int totalItemCount = fragment.mediaAdapter.getItemCount();
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // For example, with 30 adapter items, a last visible index of 29 gives 29 + 1 == 30
            // and loads more. An empty grid, where the index is -1, gives 0 == 0.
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
