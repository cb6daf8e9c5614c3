/*
 * On click, opens an UnfollowFragment dialog tagged "unfollow" for the owner of the given like. It
 * passes the detail fragment's self field as the object to notify once the unfollow succeeds.
 */
package com.renvotix.instatracker.Fragment;

import android.view.View;

import com.tornedex.instatracklib.model.RealmLike;

class OpenUnfollowListener implements View.OnClickListener {

    final DetailLikeFragment fragment;
    final RealmLike like;

    OpenUnfollowListener(DetailLikeFragment fragment, RealmLike like)
    {
        this.fragment = fragment;
        this.like = like;
    }

    @Override
    public void onClick(View v) {
        UnfollowFragment.newInstance(like.getOwnerUser(), fragment.self).show(fragment.getFragmentManager(), "unfollow");
    }
}
