/*
 * Binder for BuySecretViewHolder. bind looks up five row views by id, casts each to its field's
 * type and stores it in the holder, and unbind sets the same five fields back to null.
 * ButterKnife.bind in the holder's constructor runs bind, so the fields are filled before the
 * holder is used.
 */
package com.renvotix.instatracker.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.whoseries.profileviewer.R;

/**
 * Assigns each field from its view id; findRequiredView fails when the layout lacks that id, and
 * its message names the field.
 */
public class BuySecretViewHolder$$ViewBinder<T extends BuySecretViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks that the view found matches the field's type. A layout that makes buy_pic_Iv
    // another kind of view fails here, and the message names the field.
    view = finder.findRequiredView(source, R.id.buy_pic_Iv, "field 'buyPicIv'");
    target.buyPicIv = finder.castView(view, R.id.buy_pic_Iv, "field 'buyPicIv'");
    view = finder.findRequiredView(source, R.id.buy_des_Tv, "field 'buyDesTv'");
    target.buyDesTv = finder.castView(view, R.id.buy_des_Tv, "field 'buyDesTv'");
    view = finder.findRequiredView(source, R.id.buy_amount, "field 'buyAmount'");
    target.buyAmount = finder.castView(view, R.id.buy_amount, "field 'buyAmount'");
    view = finder.findRequiredView(source, R.id.coin_button_layout, "field 'coinButtonLayout'");
    target.coinButtonLayout = finder.castView(view, R.id.coin_button_layout, "field 'coinButtonLayout'");
    view = finder.findRequiredView(source, R.id.buy_whole_layout, "field 'buyWholeLayout'");
    target.buyWholeLayout = finder.castView(view, R.id.buy_whole_layout, "field 'buyWholeLayout'");
  }

  /**
   * Clears every field bound above, so a new field must be added to both bind and unbind.
   */
  @Override public void unbind(T target) {
    target.buyPicIv = null;
    target.buyDesTv = null;
    target.buyAmount = null;
    target.coinButtonLayout = null;
    target.buyWholeLayout = null;
  }
}
