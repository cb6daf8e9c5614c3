/*
 * Click handler that starts a follow request for one row's user through the adapter's
 * instagramApi. It passes a FollowResponseCallback that keeps this listener, so the reply can
 * reach the same adapter and user.
 */
package com.renvotix.instatracker.Adapter;

import android.util.Log;
import android.view.View;

import com.tornedex.instatracklib.model.RealmUser;

class FollowClickListener implements View.OnClickListener {
    final RelationAdapter adapter;
    final RealmUser user;

    FollowClickListener(RelationAdapter adapter, RealmUser user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Log.d("aaa", "Follow pressed");
        adapter.instagramApi.follow(user.getInstagramId(), new FollowResponseCallback(this));
    }
}
