/*
 * Realm listener that redraws the like detail's button as following or follow, based on the
 * liker's stored flag, whenever the observed results change.
 */
package com.renvotix.instatracker.Fragment;

import android.util.Log;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

class DetailLikeRealmListener implements RealmChangeListener {
    final DetailLikeFragment owner;

    DetailLikeRealmListener(DetailLikeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onChange(Object element) {
        refreshDetail((RealmResults) element);
    }

    public void refreshDetail(RealmResults results) {
        // Ignores changes unless the loadData preference is true; it reads as false when absent.
        if (owner.preferences.getBoolean("loadData", false)) {
            Log.d("aaa", "Detail realm change");
            if (owner.like.getOwnerUser().isFollowing()) {
                owner.showFollowingButton(owner.like);
            }
            else {
                owner.showFollowButton(owner.like);
            }
        }
    }
}
