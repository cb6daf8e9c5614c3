/*
 * Passes a pull-to-refresh gesture on the select-photo grid to updateRefreshing, which starts a
 * first-page load or clears the spinner.
 */
package com.renvotix.instatracker.Fragment.getX;

import android.support.v4.widget.SwipeRefreshLayout;

class PhotoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final GetXSelectPhotoFragment fragment;

    PhotoRefreshListener(GetXSelectPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.updateRefreshing();
    }
}
