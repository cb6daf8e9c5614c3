/*
 * Binder for WhoViewHeadViewHolder. It has one field, UnlockHeadBtn, bound from Unlock_head_Btn
 * and cleared on unbind.
 */
package com.renvotix.instatracker.Adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.whoseries.profileviewer.R;

/**
 * Fills UnlockHeadBtn from the header layout. findRequiredView fails at bind time if the id is
 * absent.
 */
public class WhoViewHeadViewHolder$$ViewBinder<T extends WhoViewHeadViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Unlock_head_Btn, "field 'UnlockHeadBtn'");
    // castView checks that the view is a Button, the field's type, and fails naming UnlockHeadBtn
    // if it is not.
    target.UnlockHeadBtn = finder.castView(view, R.id.Unlock_head_Btn, "field 'UnlockHeadBtn'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the field drops the holder's reference to the button.
    target.UnlockHeadBtn = null;
  }
}
