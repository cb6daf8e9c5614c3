/*
 * Binder for FollowerChangeViewHolder. bind pulls the tip image, count text, title text, row
 * layout and loading indicator from the row by id and stores each in its field. unbind resets all
 * five to null.
 */
package com.renvotix.instatracker.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.whoseries.profileviewer.R;

/**
 * All five ids are required. If follow_change_item lacks any of them, findRequiredView throws
 * while the holder is created.
 */
public class FollowerChangeViewHolder$$ViewBinder<T extends FollowerChangeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names keep the capitals of their ids, such as ChangeTipIv from Change_tip_Iv. The
    // quoted text must match the field so failure messages point to the right one.
    view = finder.findRequiredView(source, R.id.Change_tip_Iv, "field 'ChangeTipIv'");
    target.ChangeTipIv = finder.castView(view, R.id.Change_tip_Iv, "field 'ChangeTipIv'");
    view = finder.findRequiredView(source, R.id.count_Tv, "field 'countTv'");
    target.countTv = finder.castView(view, R.id.count_Tv, "field 'countTv'");
    view = finder.findRequiredView(source, R.id.change_title_Tv, "field 'changeTitleTv'");
    target.changeTitleTv = finder.castView(view, R.id.change_title_Tv, "field 'changeTitleTv'");
    view = finder.findRequiredView(source, R.id.Follower_change_layout, "field 'FollowerChangeLayout'");
    target.FollowerChangeLayout = finder.castView(view, R.id.Follower_change_layout, "field 'FollowerChangeLayout'");
    // change_loading is cast to the holder's AVLoadingIndicatorView field. A different view type
    // under that id makes castView fail, naming changeLoading.
    view = finder.findRequiredView(source, R.id.change_loading, "field 'changeLoading'");
    target.changeLoading = finder.castView(view, R.id.change_loading, "field 'changeLoading'");
  }

  /**
   * Drops view references when the holder is unbound.
   */
  @Override public void unbind(T target) {
    target.ChangeTipIv = null;
    target.countTv = null;
    target.changeTitleTv = null;
    target.FollowerChangeLayout = null;
    target.changeLoading = null;
  }
}
