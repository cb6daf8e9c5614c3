/*
 * Binder for SecretItemViewHolder. bind fills eight fields from one ranked row: the rank text,
 * profile image, name and account texts, go text and arrow, and two layouts. unbind sets all eight
 * back to null. The ids and field names are the same as in the WhoViewItemViewHolder binder.
 */
package com.renvotix.instatracker.Adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.whoseries.profileviewer.R;

public class SecretItemViewHolder$$ViewBinder<T extends SecretItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id fails the bind at once, and the quoted text names the field.
    view = finder.findRequiredView(source, R.id.rank_Tv, "field 'rankTv'");
    target.rankTv = finder.castView(view, R.id.rank_Tv, "field 'rankTv'");
    // iv_profile_whoview is cast to the holder's CircleImageView field.
    view = finder.findRequiredView(source, R.id.iv_profile_whoview, "field 'ivProfileWhoview'");
    target.ivProfileWhoview = finder.castView(view, R.id.iv_profile_whoview, "field 'ivProfileWhoview'");
    view = finder.findRequiredView(source, R.id.whoview_name_Tv, "field 'whoviewNameTv'");
    target.whoviewNameTv = finder.castView(view, R.id.whoview_name_Tv, "field 'whoviewNameTv'");
    view = finder.findRequiredView(source, R.id.whoview_account_Tv, "field 'whoviewAccountTv'");
    target.whoviewAccountTv = finder.castView(view, R.id.whoview_account_Tv, "field 'whoviewAccountTv'");
    view = finder.findRequiredView(source, R.id.go_text_Tv, "field 'goTextTv'");
    target.goTextTv = finder.castView(view, R.id.go_text_Tv, "field 'goTextTv'");
    // go_arrow_Iv fills an ImageView field, while go_text_Tv above fills a TextView. The two go
    // views are separate, and both must exist.
    view = finder.findRequiredView(source, R.id.go_arrow_Iv, "field 'goArrowIv'");
    target.goArrowIv = finder.castView(view, R.id.go_arrow_Iv, "field 'goArrowIv'");
    // view_layout is cast to LinearLayout, the field's type.
    view = finder.findRequiredView(source, R.id.view_layout, "field 'viewLayout'");
    target.viewLayout = finder.castView(view, R.id.view_layout, "field 'viewLayout'");
    // button_layout is bound to the field named button, which is a RelativeLayout, not a Button.
    view = finder.findRequiredView(source, R.id.button_layout, "field 'button'");
    target.button = finder.castView(view, R.id.button_layout, "field 'button'");
  }

  @Override public void unbind(T target) {
    // Clearing every field lets the item views be released after unbind.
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
