/*
 * Forwards a pull-to-refresh gesture on the select-media grid to updateRefreshing, which starts a
 * first-page load or clears the spinner.
 */
package com.renvotix.instatracker.Fragment.getX;

import android.support.v4.widget.SwipeRefreshLayout;

class MediaRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final GetXSelectMediaFragment fragment;

    MediaRefreshListener(GetXSelectMediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.updateRefreshing();
    }
}
