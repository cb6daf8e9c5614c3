/*
 * Binds AdvancedInfoFragment's tab strip and pager fields to the advance_tabLayout and
 * advance_viewPager views; findRequiredView fails with the quoted description if either is
 * missing, so bind stops at the first absent view. unbind sets both fields to null so the fragment
 * keeps no reference to a destroyed view tree.
 */
package com.renvotix.instatracker.Fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.whoseries.profileviewer.R;

public class AdvancedInfoFragment$$ViewBinder<T extends AdvancedInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.advance_tabLayout, "field 'advanceTabLayout'");
    target.advanceTabLayout = finder.castView(view, R.id.advance_tabLayout, "field 'advanceTabLayout'");
    view = finder.findRequiredView(source, R.id.advance_viewPager, "field 'advanceViewPager'");
    target.advanceViewPager = finder.castView(view, R.id.advance_viewPager, "field 'advanceViewPager'");
  }

  @Override public void unbind(T target) {
    target.advanceTabLayout = null;
    target.advanceViewPager = null;
  }
}
