/*
 * Binds the select-media fragment's mSwipeRefreshLayout and mRecyclerSelectMedia fields to the
 * views with ids media_swiperefreshlayout and selectMedia_recycler, and clears both fields on
 * unbind.
 */
package com.renvotix.instatracker.Fragment.getX;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.whoseries.profileviewer.R;

public class GetXSelectMediaFragment$$ViewBinder<T extends GetXSelectMediaFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails at bind time if the layout lacks its id, so both views must
    // exist in getx_select_media.
    view = finder.findRequiredView(source, R.id.media_swiperefreshlayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.media_swiperefreshlayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.selectMedia_recycler, "field 'mRecyclerSelectMedia'");
    target.mRecyclerSelectMedia = finder.castView(view, R.id.selectMedia_recycler, "field 'mRecyclerSelectMedia'");
  }

  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mRecyclerSelectMedia = null;
  }
}
