/*
 * Binder for SuggestAppViewHolder. bind sets iv_icon and tv_title from a suggested-app row, and
 * unbind nulls both.
 */
package com.renvotix.instatracker.Adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.whoseries.profileviewer.R;

/**
 * Binds the icon and title views by id. tv_title comes from tv_suggestTitle, and a missing view
 * fails the bind.
 */
public class SuggestAppViewHolder$$ViewBinder<T extends SuggestAppViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The binder writes the holder's fields directly. It shares the Adapter package with the
    // package-private holder class.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
    view = finder.findRequiredView(source, R.id.tv_suggestTitle, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_suggestTitle, "field 'tv_title'");
  }

  @Override public void unbind(T target) {
    // Drops both references on unbind.
    target.iv_icon = null;
    target.tv_title = null;
  }
}
