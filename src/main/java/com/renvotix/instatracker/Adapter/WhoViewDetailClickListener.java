/*
 * Opens DetailActivity for one user with the Instagram id, like count and comment count as the
 * USER, LIKE and COMMENT extras. Unlike SecretDetailClickListener it sends no USERNAME extra. The
 * values are read when the click happens.
 */
package com.renvotix.instatracker.Adapter;

import android.content.Intent;
import android.view.View;

import com.tornedex.instatracklib.model.RealmUser;
import com.renvotix.instatracker.Activity.DetailActivity;

class WhoViewDetailClickListener implements View.OnClickListener {
    final WhoViewAdapter adapter;
    final RealmUser user;

    WhoViewDetailClickListener(WhoViewAdapter adapter, RealmUser user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, DetailActivity.class);
        i.putExtra("USER", user.getInstagramId());
        i.putExtra("LIKE", user.getLikeCount());
        i.putExtra("COMMENT", user.getCommentCount());
        adapter.context.startActivity(i);
    }
}
