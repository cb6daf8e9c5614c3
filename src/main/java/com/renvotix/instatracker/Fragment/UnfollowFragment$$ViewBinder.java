/*
 * ButterKnife binder for the unfollow dialog. It finds five views by id in the inflated layout,
 * casts each to its field's type and stores it on the fragment, then sets all five fields to null
 * on unbind.
 */
package com.renvotix.instatracker.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.whoseries.profileviewer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UnfollowFragment$$ViewBinder<T extends com.renvotix.instatracker.Fragment.UnfollowFragment>  implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids fails inside bind with the
    // quoted field name, and the later fields are not set.
    view = finder.findRequiredView(source, R.id.unfollow_title_Tv, "field 'unfollowTitleTv'");
    target.unfollowTitleTv = finder.castView(view, R.id.unfollow_title_Tv, "field 'unfollowTitleTv'");
    view = finder.findRequiredView(source, R.id.iv_profile_unfollow, "field 'ivProfileUnfollow'");
    target.ivProfileUnfollow = finder.castView(view, R.id.iv_profile_unfollow, "field 'ivProfileUnfollow'");
    view = finder.findRequiredView(source, R.id.unfollow_name_Tv, "field 'unfollowNameTv'");
    target.unfollowNameTv = finder.castView(view, R.id.unfollow_name_Tv, "field 'unfollowNameTv'");
    view = finder.findRequiredView(source, R.id.go_text_Tv, "field 'goTextTv'");
    target.goTextTv = finder.castView(view, R.id.go_text_Tv, "field 'goTextTv'");
    // The whole row acts as the button; UnfollowFragment attaches its click listener to it.
    view = finder.findRequiredView(source, R.id.button_unfollow_layout, "field 'buttonUnfollowLayout'");
    target.buttonUnfollowLayout = finder.castView(view, R.id.button_unfollow_layout, "field 'buttonUnfollowLayout'");
  }

  @Override
  public void unbind(T target) {
    // UnfollowFragment calls this from onDestroyView, so the fragment no longer holds the
    // destroyed dialog views.
    target.unfollowTitleTv = null;
    target.ivProfileUnfollow = null;
    target.unfollowNameTv = null;
    target.goTextTv = null;
    target.buttonUnfollowLayout = null;
  }
}
