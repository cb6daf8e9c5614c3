/*
 * Points BuyCoinFragment's recyclerView field at the view with ID recycleView; findRequiredView
 * fails with the quoted field description when it is absent, and unbind resets the field to null.
 */
package com.renvotix.instatracker.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.whoseries.profileviewer.R;

public class BuyCoinFragment$$ViewBinder<T extends BuyCoinFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycleView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
