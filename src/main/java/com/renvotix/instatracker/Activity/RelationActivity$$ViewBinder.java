/*
 * Connects RelationActivity's list field to its layout view and nulls it on unbind.
 */
package com.renvotix.instatracker.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.whoseries.profileviewer.R;

public class RelationActivity$$ViewBinder<T extends com.renvotix.instatracker.Activity.RelationActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Fails with an error naming the field if the id is absent or the view is not a RecyclerView.
    view = finder.findRequiredView(source, R.id.relation_Rv, "field 'relationRv'");
    target.relationRv = finder.castView(view, R.id.relation_Rv, "field 'relationRv'");
  }

  @Override
  public void unbind(T target) {
    target.relationRv = null;
  }
}
