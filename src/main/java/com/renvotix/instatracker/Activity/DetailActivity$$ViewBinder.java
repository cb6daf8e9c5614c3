/*
 * Connects DetailActivity's tab strip and pager fields to their layout views, and clears those
 * fields again on unbind.
 */
package com.renvotix.instatracker.Activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.whoseries.profileviewer.R;

public class DetailActivity$$ViewBinder<T extends com.renvotix.instatracker.Activity.DetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from source, and
    // castView fails if the view is not the field's type, so a layout mismatch shows up here
    // instead of as a later null.
    view = finder.findRequiredView(source, R.id.detail_tabLayout, "field 'detailTabLayout'");
    target.detailTabLayout = finder.castView(view, R.id.detail_tabLayout, "field 'detailTabLayout'");
    view = finder.findRequiredView(source, R.id.detail_viewPager, "field 'detailViewPager'");
    target.detailViewPager = finder.castView(view, R.id.detail_viewPager, "field 'detailViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.detailTabLayout = null;
    target.detailViewPager = null;
  }
}
