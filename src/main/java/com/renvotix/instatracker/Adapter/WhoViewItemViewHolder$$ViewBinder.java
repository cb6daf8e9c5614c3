/*
 * Binder for WhoViewItemViewHolder. bind copies eight views of a ranked row into the holder, each
 * found by id and cast to its field's type, and unbind clears them in the same order. The ids and
 * field names match the SecretItemViewHolder binder.
 */
package com.renvotix.instatracker.Adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.whoseries.profileviewer.R;

/**
 * Every view is required, so a layout missing any of these ids fails when the holder is created,
 * not on first use. The field 'button' is bound to R.id.button_layout.
 */
public class WhoViewItemViewHolder$$ViewBinder<T extends WhoViewItemViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Lookups run in the order written. The first missing id throws, and the fields after it stay
    // unset.
    view = finder.findRequiredView(source, R.id.rank_Tv, "field 'rankTv'");
    target.rankTv = finder.castView(view, R.id.rank_Tv, "field 'rankTv'");
    // Cast to CircleImageView, so a plain ImageView under iv_profile_whoview makes castView fail,
    // naming ivProfileWhoview.
    view = finder.findRequiredView(source, R.id.iv_profile_whoview, "field 'ivProfileWhoview'");
    target.ivProfileWhoview = finder.castView(view, R.id.iv_profile_whoview, "field 'ivProfileWhoview'");
    view = finder.findRequiredView(source, R.id.whoview_name_Tv, "field 'whoviewNameTv'");
    target.whoviewNameTv = finder.castView(view, R.id.whoview_name_Tv, "field 'whoviewNameTv'");
    view = finder.findRequiredView(source, R.id.whoview_account_Tv, "field 'whoviewAccountTv'");
    target.whoviewAccountTv = finder.castView(view, R.id.whoview_account_Tv, "field 'whoviewAccountTv'");
    view = finder.findRequiredView(source, R.id.go_text_Tv, "field 'goTextTv'");
    target.goTextTv = finder.castView(view, R.id.go_text_Tv, "field 'goTextTv'");
    view = finder.findRequiredView(source, R.id.go_arrow_Iv, "field 'goArrowIv'");
    target.goArrowIv = finder.castView(view, R.id.go_arrow_Iv, "field 'goArrowIv'");
    // view_layout must be a LinearLayout, and button_layout below must be a RelativeLayout, as the
    // holder declares them.
    view = finder.findRequiredView(source, R.id.view_layout, "field 'viewLayout'");
    target.viewLayout = finder.castView(view, R.id.view_layout, "field 'viewLayout'");
    view = finder.findRequiredView(source, R.id.button_layout, "field 'button'");
    target.button = finder.castView(view, R.id.button_layout, "field 'button'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field bound above. A new field needs both a bind entry and an unbind entry here.
    target.rankTv = null;
    target.ivProfileWhoview = null;
    target.whoviewNameTv = null;
    target.whoviewAccountTv = null;
    target.goTextTv = null;
    target.goArrowIv = null;
    target.viewLayout = null;
    target.button = null;
  }
}
