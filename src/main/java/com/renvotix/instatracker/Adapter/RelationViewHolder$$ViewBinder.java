/*
 * Binder for RelationViewHolder. bind fills the profile image, name text, account text and follow
 * button from one relation row, and unbind clears the same four fields.
 */
package com.renvotix.instatracker.Adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.whoseries.profileviewer.R;

public class RelationViewHolder$$ViewBinder<T extends RelationViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id fails the bind at once, and the quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.iv_profile_relation, "field 'ivProfileRelation'");
    // The profile view is cast to CircleImageView, the holder's field type.
    target.ivProfileRelation = finder.castView(view, R.id.iv_profile_relation, "field 'ivProfileRelation'");
    view = finder.findRequiredView(source, R.id.relation_name_Tv, "field 'relationNameTv'");
    target.relationNameTv = finder.castView(view, R.id.relation_name_Tv, "field 'relationNameTv'");
    view = finder.findRequiredView(source, R.id.relation_account_Tv, "field 'relationAccountTv'");
    target.relationAccountTv = finder.castView(view, R.id.relation_account_Tv, "field 'relationAccountTv'");
    // followButton is bound from relation_arrow_Iv and cast to Button to match the field. A layout
    // that puts another view type under that id fails here.
    view = finder.findRequiredView(source, R.id.relation_arrow_Iv, "field 'followButton'");
    target.followButton = finder.castView(view, R.id.relation_arrow_Iv, "field 'followButton'");
  }

  @Override public void unbind(T target) {
    // Dropping the references lets the item views be released after unbind.
    target.ivProfileRelation = null;
    target.relationNameTv = null;
    target.relationAccountTv = null;
    target.followButton = null;
  }
}
