/*
 * Sends a follow request for the liking user's id through the owner fragment's api, with a
 * callback that reaches the like and fragment through this listener.
 */
package com.renvotix.instatracker.Fragment;

import android.view.View;

import com.tornedex.instatracklib.model.RealmLike;

class DetailLikeFollowClickListener implements View.OnClickListener {
    final DetailLikeFragment owner;
    final RealmLike like;

    DetailLikeFollowClickListener(DetailLikeFragment fragment, RealmLike like) {
        owner = fragment;
        this.like = like;
    }

    @Override
    public void onClick(View view) {
        owner.api.follow(like.getOwnerUser().getInstagramId(), new DetailLikeFollowCallback(this));
    }
}
