/*
 * Binder for DetailLikeViewHolder. It matches the comment-row binder except that the user text
 * comes from username_like_tv. bind fills the three fields and unbind nulls them.
 */
package com.renvotix.instatracker.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.whoseries.profileviewer.R;

/**
 * All three ids are required. A row layout missing time_tv, username_like_tv or media_Iv fails
 * when the holder is built.
 */
public class DetailLikeViewHolder$$ViewBinder<T extends DetailLikeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    // This is the only id that differs from the comment-row binder, so the like-row layout must
    // define username_like_tv.
    view = finder.findRequiredView(source, R.id.username_like_tv, "field 'usernameLikeTv'");
    target.usernameLikeTv = finder.castView(view, R.id.username_like_tv, "field 'usernameLikeTv'");
    // media_Iv must be an ImageView for castView to succeed.
    view = finder.findRequiredView(source, R.id.media_Iv, "field 'mediaIv'");
    target.mediaIv = finder.castView(view, R.id.media_Iv, "field 'mediaIv'");
  }

  /**
   * Drops view references when the holder is unbound.
   */
  @Override public void unbind(T target) {
    target.timeTv = null;
    target.usernameLikeTv = null;
    target.mediaIv = null;
  }
}
