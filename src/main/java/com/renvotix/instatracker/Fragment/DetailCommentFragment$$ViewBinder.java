/*
 * Binds DetailCommentFragment's six views into its fields by id: the list, profile image, two text
 * views, button and header layout. All six fields are nulled again on unbind.
 */
package com.renvotix.instatracker.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.whoseries.profileviewer.R;

public class DetailCommentFragment$$ViewBinder<T extends DetailCommentFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id fails with the quoted field name. castView casts each
   * view to its field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.detailCommentRv = finder.castView((View) finder.findRequiredView(source, R.id.detail_comment_Rv, "field 'detailCommentRv'"), R.id.detail_comment_Rv, "field 'detailCommentRv'");
    target.ivProfile = finder.castView((View) finder.findRequiredView(source, R.id.iv_profile, "field 'ivProfile'"), R.id.iv_profile, "field 'ivProfile'");
    target.nameDetailTv = finder.castView((View) finder.findRequiredView(source, R.id.name_detail_Tv, "field 'nameDetailTv'"), R.id.name_detail_Tv, "field 'nameDetailTv'");
    target.accountDetailTv = finder.castView((View) finder.findRequiredView(source, R.id.account_detail_Tv, "field 'accountDetailTv'"), R.id.account_detail_Tv, "field 'accountDetailTv'");
    target.detailBtn = finder.castView((View) finder.findRequiredView(source, R.id.detail_Btn, "field 'detailBtn'"), R.id.detail_Btn, "field 'detailBtn'");
    target.detail_profile = finder.castView((View) finder.findRequiredView(source, R.id.detail_profile, "field 'detail_profile'"), R.id.detail_profile, "field 'detail_profile'");
  }

  /**
   * Clearing the fields lets the fragment drop the views of a destroyed layout; code that touches
   * them afterwards must check for null, as the show methods do with detailBtn.
   */
  @Override public void unbind(T target) {
    target.detailCommentRv = null;
    target.ivProfile = null;
    target.nameDetailTv = null;
    target.accountDetailTv = null;
    target.detailBtn = null;
    target.detail_profile = null;
  }
}
