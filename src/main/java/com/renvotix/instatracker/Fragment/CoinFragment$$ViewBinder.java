/*
 * Looks up CoinFragment's ViewPager and TabLayout by id and stores them in its fields, then clears
 * both fields again on unbind.
 */
package com.renvotix.instatracker.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.whoseries.profileviewer.R;

public class CoinFragment$$ViewBinder<T extends CoinFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name if an id is missing, so the layout must
   * contain both views.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.coin_viewPager, "field 'viewPager'"), R.id.coin_viewPager, "field 'viewPager'");
    target.tabLayout = finder.castView((View) finder.findRequiredView(source, R.id.coin_tabLayout, "field 'tabLayout'"), R.id.coin_tabLayout, "field 'tabLayout'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.tabLayout = null;
  }
}
