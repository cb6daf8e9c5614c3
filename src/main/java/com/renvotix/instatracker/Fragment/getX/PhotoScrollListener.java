/*
 * Keeps the select-photo fragment's lastVisiblePosition current as the grid scrolls. When
 * scrolling comes to rest on the final adapter item, it calls loadMore to request the next page.
 */
package com.renvotix.instatracker.Fragment.getX;

import android.support.v7.widget.RecyclerView;

class PhotoScrollListener extends RecyclerView.OnScrollListener {

    final GetXSelectPhotoFragment fragment;

    PhotoScrollListener(GetXSelectPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // load the next page once scrolling stops on the last item
        int totalItemCount = fragment.mediaAdapter.getItemCount();
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // For example, with 12 adapter items and index 11 visible last, 11 + 1 == 12 triggers
            // paging; a last visible index of 10 does not.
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
