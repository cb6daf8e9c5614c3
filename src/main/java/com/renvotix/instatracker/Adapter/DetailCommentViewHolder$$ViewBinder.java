/*
 * Binder for DetailCommentViewHolder. bind stores the time, user-comment and media views of one
 * row in the holder's fields, and unbind clears them.
 */
package com.renvotix.instatracker.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.whoseries.profileviewer.R;

/**
 * Every id is required. A row layout without time_tv, username_comment_tv or media_Iv fails as
 * soon as the holder is created.
 */
public class DetailCommentViewHolder$$ViewBinder<T extends DetailCommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // source is the row view passed to ButterKnife.bind in the holder.
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.username_comment_tv, "field 'usernameCommentTv'");
    target.usernameCommentTv = finder.castView(view, R.id.username_comment_tv, "field 'usernameCommentTv'");
    // media_Iv is cast to ImageView to match the field. A view of another type there makes
    // castView fail, naming mediaIv.
    view = finder.findRequiredView(source, R.id.media_Iv, "field 'mediaIv'");
    target.mediaIv = finder.castView(view, R.id.media_Iv, "field 'mediaIv'");
  }

  /**
   * Drops view references when the holder is unbound.
   */
  @Override public void unbind(T target) {
    target.timeTv = null;
    target.usernameCommentTv = null;
    target.mediaIv = null;
  }
}
