/*
 * Opens DetailActivity for one user, passing the Instagram id, username, like count and comment
 * count as the USER, USERNAME, LIKE and COMMENT extras. The values are read from the user object
 * when the click happens, not when the listener is built.
 */
package com.renvotix.instatracker.Adapter;

import android.content.Intent;
import android.view.View;

import com.tornedex.instatracklib.model.RealmUser;
import com.renvotix.instatracker.Activity.DetailActivity;

class SecretDetailClickListener implements View.OnClickListener {
    final SecretAdapter adapter;
    final RealmUser user;

    SecretDetailClickListener(SecretAdapter adapter, RealmUser user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, DetailActivity.class);
        i.putExtra("USER", user.getInstagramId());
        i.putExtra("USERNAME", user.getUsername());
        i.putExtra("LIKE", user.getLikeCount());
        i.putExtra("COMMENT", user.getCommentCount());
        adapter.context.startActivity(i);
    }
}
