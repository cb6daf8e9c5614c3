/*
 * Binder for SecretHeadViewHolder. bind finds Unlock_head_Btn in the header row, casts it to
 * Button and stores it, and unbind clears it.
 */
package com.renvotix.instatracker.Adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.whoseries.profileviewer.R;

public class SecretHeadViewHolder$$ViewBinder<T extends SecretHeadViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view that is not a Button fails here, naming UnlockHeadBtn.
    view = finder.findRequiredView(source, R.id.Unlock_head_Btn, "field 'UnlockHeadBtn'");
    target.UnlockHeadBtn = finder.castView(view, R.id.Unlock_head_Btn, "field 'UnlockHeadBtn'");
  }

  @Override public void unbind(T target) {
    // Drops the button reference on unbind.
    target.UnlockHeadBtn = null;
  }
}
