/*
 * ButterKnife binder that finds the ViewPager and TabLayout by id in the inflated source, assigns
 * them to the fragment's fields and clears both on unbind.
 */
package com.renvotix.instatracker.Fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.whoseries.profileviewer.R;

public class GetFollowerFragment$$ViewBinder<T extends com.renvotix.instatracker.Fragment.GetFollowerFragment>  implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its error if the id is absent. castView
    // then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.viewPager_gf, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager_gf, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabLayout_gf, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout_gf, "field 'tabLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the fragment's references to the released views.
    target.viewPager = null;
    target.tabLayout = null;
  }
}
