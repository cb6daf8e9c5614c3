/*
 * Binds the offer-wall fragment's recyclerView field to the view with id recycler_big_offer, and
 * sets the field back to null on unbind.
 */
package com.renvotix.instatracker.Fragment.getX;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.whoseries.profileviewer.R;

public class GetXOfferWallFragment$$ViewBinder<T extends GetXOfferWallFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the inflated layout has no view with this id.
    view = finder.findRequiredView(source, R.id.recycler_big_offer, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_big_offer, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
