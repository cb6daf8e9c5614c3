/*
 * Handles the unfollow button. It closes the dialog first, then asks the fragment's
 * InstagramClient to unfollow the user by Instagram id, and UnfollowResponseCallback handles the
 * reply.
 */
package com.renvotix.instatracker.Fragment;

import android.view.View;

class UnfollowButtonListener implements View.OnClickListener {

    final UnfollowFragment fragment;

    UnfollowButtonListener(UnfollowFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
        fragment.api.unfollow(fragment.user.getInstagramId(), new UnfollowResponseCallback(this));
    }
}
