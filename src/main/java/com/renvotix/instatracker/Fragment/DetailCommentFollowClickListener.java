/*
 * Sends a follow request for the comment author's id through the owning fragment's api. The
 * callback reads the comment and fragment back from this listener.
 */
package com.renvotix.instatracker.Fragment;

import android.view.View;

import com.tornedex.instatracklib.model.RealmComment;

class DetailCommentFollowClickListener implements View.OnClickListener {
    final DetailCommentFragment owner;
    final RealmComment comment;

    DetailCommentFollowClickListener(DetailCommentFragment fragment, RealmComment comment) {
        owner = fragment;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        owner.api.follow(comment.getOwnerUser().getInstagramId(), new DetailCommentFollowCallback(this));
    }
}
