/*
 * Binds the select-video fragment's swipe layout, recycler and tv_tip text view to their ids in
 * the inflated layout, and nulls all three fields on unbind.
 */
package com.renvotix.instatracker.Fragment.getX;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.whoseries.profileviewer.R;

public class GetXSelectVideoFragment$$ViewBinder<T extends GetXSelectVideoFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Every view is found with findRequiredView, so binding fails if media_swiperefreshlayout,
    // selectMedia_recycler or tv_tip is missing from the layout.
    view = finder.findRequiredView(source, R.id.media_swiperefreshlayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.media_swiperefreshlayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.selectMedia_recycler, "field 'mRecyclerSelectMedia'");
    target.mRecyclerSelectMedia = finder.castView(view, R.id.selectMedia_recycler, "field 'mRecyclerSelectMedia'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
  }

  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mRecyclerSelectMedia = null;
    target.tv_tip = null;
  }
}
