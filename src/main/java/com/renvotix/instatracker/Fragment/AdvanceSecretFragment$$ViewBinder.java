/*
 * Connects AdvanceSecretFragment's secretRv field to the view with ID secret_Rv in bind, where
 * ButterKnife's findRequiredView fails with the quoted field description if that view is absent,
 * and sets the field back to null in unbind.
 */
package com.renvotix.instatracker.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.whoseries.profileviewer.R;

public class AdvanceSecretFragment$$ViewBinder<T extends AdvanceSecretFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.secret_Rv, "field 'secretRv'");
    target.secretRv = finder.castView(view, R.id.secret_Rv, "field 'secretRv'");
  }

  @Override public void unbind(T target) {
    target.secretRv = null;
  }
}
