/*
 * Realm transaction body that finds the liking user's stored record by id and sets its following
 * flag to true. DetailLikeFollowCallback runs it after a successful follow.
 */
package com.renvotix.instatracker.Fragment;

import com.tornedex.instatracklib.model.RealmUserFactory;

import io.realm.Realm;

class FollowLikeUserTransaction implements Realm.Transaction {
    final DetailLikeFollowCallback callback;

    FollowLikeUserTransaction(DetailLikeFollowCallback callback) {
        this.callback = callback;
    }

    @Override
    public void execute(Realm realm) {
        RealmUserFactory.findUserById(realm, callback.clickListener.like.getOwnerUser().getInstagramId()).setFollowing(true);
    }
}
