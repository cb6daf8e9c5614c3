/*
 * Binds DialogNotCoinFragment's three buttons, top image and two text views into its fields by id,
 * and nulls all six on unbind.
 */
package com.renvotix.instatracker.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.whoseries.profileviewer.R;

public class DialogNotCoinFragment$$ViewBinder<T extends DialogNotCoinFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Binding runs from onCreateDialog on a freshly inflated view. Any id missing from that layout
   * fails with the quoted field name, and castView casts each view to its field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.btn_confirm = finder.castView((View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm'"), R.id.btn_confirm, "field 'btn_confirm'");
    target.btn_neutral = finder.castView((View) finder.findRequiredView(source, R.id.btn_neutral, "field 'btn_neutral'"), R.id.btn_neutral, "field 'btn_neutral'");
    target.btn_cancel = finder.castView((View) finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel'"), R.id.btn_cancel, "field 'btn_cancel'");
    target.iv_topImage = finder.castView((View) finder.findRequiredView(source, R.id.iv_topImage, "field 'iv_topImage'"), R.id.iv_topImage, "field 'iv_topImage'");
    target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tv_contentText = finder.castView((View) finder.findRequiredView(source, R.id.tv_contentText, "field 'tv_contentText'"), R.id.tv_contentText, "field 'tv_contentText'");
  }

  /**
   * Called from the fragment's onDestroyView, so the dialog's views are not held after the view is
   * torn down.
   */
  @Override public void unbind(T target) {
    target.btn_confirm = null;
    target.btn_neutral = null;
    target.btn_cancel = null;
    target.iv_topImage = null;
    target.tv_title = null;
    target.tv_contentText = null;
  }
}
