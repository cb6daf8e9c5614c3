/*
 * Binds BasicInfoFragment's profile image, its post, follower and following count texts, its
 * profile info layout and its change list to their layout IDs, with one findRequiredView and
 * castView pair per field. Each lookup fails with the quoted field description when its view is
 * missing, so an incomplete layout stops binding at the first gap.
 */
package com.renvotix.instatracker.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.whoseries.profileviewer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BasicInfoFragment$$ViewBinder<T extends BasicInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_profile_image, "field 'ivProfileImage'");
    target.ivProfileImage = finder.castView(view, R.id.iv_profile_image, "field 'ivProfileImage'");
    view = finder.findRequiredView(source, R.id.Posts_Tv, "field 'PostsTv'");
    target.PostsTv = finder.castView(view, R.id.Posts_Tv, "field 'PostsTv'");
    view = finder.findRequiredView(source, R.id.Followers_Tv, "field 'FollowersTv'");
    target.FollowersTv = finder.castView(view, R.id.Followers_Tv, "field 'FollowersTv'");
    view = finder.findRequiredView(source, R.id.Following_Tv, "field 'FollowingTv'");
    target.FollowingTv = finder.castView(view, R.id.Following_Tv, "field 'FollowingTv'");
    view = finder.findRequiredView(source, R.id.profile_info_layout, "field 'profileInfoLayout'");
    target.profileInfoLayout = finder.castView(view, R.id.profile_info_layout, "field 'profileInfoLayout'");
    view = finder.findRequiredView(source, R.id.change_Rv, "field 'changeRv'");
    target.changeRv = finder.castView(view, R.id.change_Rv, "field 'changeRv'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView, so all six views are null from then until
   * the next bind.
   */
  @Override public void unbind(T target) {
    target.ivProfileImage = null;
    target.PostsTv = null;
    target.FollowersTv = null;
    target.FollowingTv = null;
    target.profileInfoLayout = null;
    target.changeRv = null;
  }
}
