/*
 * Does not unfollow directly. It opens an UnfollowFragment for the comment's author, passing the
 * owner's self field, tagged "unfollow" in the fragment manager.
 */
package com.renvotix.instatracker.Fragment;

import android.view.View;

import com.tornedex.instatracklib.model.RealmComment;

class DetailCommentUnfollowClickListener implements View.OnClickListener {
    final DetailCommentFragment owner;
    final RealmComment comment;

    DetailCommentUnfollowClickListener(DetailCommentFragment fragment, RealmComment comment) {
        owner = fragment;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        UnfollowFragment.newInstance(comment.getOwnerUser(), owner.self).show(owner.getFragmentManager(), "unfollow");
    }
}
