package com.renvotix.instatracker.Fragment;

import com.tornedex.instatracklib.model.RealmUserFactory;

import io.realm.Realm;

class FollowLikeUserTransaction implements Realm.Transaction {
    final DetailLikeFollowCallback callback;

    FollowLikeUserTransaction(DetailLikeFollowCallback detaillikefollowcallback) {
        callback = detaillikefollowcallback;
    }

    @Override
    public void execute(Realm realm) {
        // Runs inside executeTransaction. It expects the owner to already exist in this Realm.
        RealmUserFactory.findUserById(realm, callback.clickListener.like.getOwnerUser().getInstagramId()).setFollowing(true);
    }
}
