/*
 * Connects MainActivity's pager and tab strip fields to their layout views and nulls them on
 * unbind.
 */
package com.renvotix.instatracker.Activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.whoseries.profileviewer.R;

public class MainActivity$$ViewBinder<T extends com.renvotix.instatracker.Activity.MainActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type fails here, with an error naming the field.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
  }

  @Override
  public void unbind(T target) {
    // Dropping both references lets the views go once the activity is unbound.
    target.viewPager = null;
    target.tabLayout = null;
  }
}
