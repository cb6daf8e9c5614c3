/*
 * Unlike the follow path, this sends no request itself. A click only hands the row's user to the
 * adapter's UnfollowCallback, which decides what unfollowing does.
 */
package com.renvotix.instatracker.Adapter;

import android.util.Log;
import android.view.View;

import com.tornedex.instatracklib.model.RealmUser;

class UnfollowClickListener implements View.OnClickListener {
    final RelationAdapter adapter;
    final RealmUser user;

    UnfollowClickListener(RelationAdapter adapter, RealmUser user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Log.d("aaa", "unFollow pressed");
        adapter.listener.onUnfollow(user);
    }
}
