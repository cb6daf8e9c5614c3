/*
 * Realm change listener that redraws the detail fragment's button from the comment author's stored
 * following flag whenever the observed results change.
 */
package com.renvotix.instatracker.Fragment;

import android.util.Log;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

class DetailCommentRealmListener implements RealmChangeListener {
    final DetailCommentFragment owner;

    DetailCommentRealmListener(DetailCommentFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onChange(Object element) {
        refreshDetail((RealmResults) element);
    }

    public void refreshDetail(RealmResults results) {
        // The preference defaults to false, so changes are ignored until loadData has been stored
        // as true.
        if (owner.preferences.getBoolean("loadData", false)) {
            Log.d("aaa", "Detail realm change");
            if (owner.comment.getOwnerUser().isFollowing()) {
                owner.showFollowingButton(owner.comment);
            }
            else {
                owner.showFollowButton(owner.comment);
            }
        }
    }
}
