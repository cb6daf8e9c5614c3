/*
 * Transaction body run by DetailCommentFollowCallback after a successful follow. It looks up the
 * comment author's stored user by id and sets following to true.
 */
package com.renvotix.instatracker.Fragment;

import com.tornedex.instatracklib.model.RealmUserFactory;

import io.realm.Realm;

class FollowUserTransaction implements Realm.Transaction {
    final DetailCommentFollowCallback callback;

    FollowUserTransaction(DetailCommentFollowCallback callback) {
        this.callback = callback;
    }

    @Override
    public void execute(Realm realm) {
        RealmUserFactory.findUserById(realm, callback.clickListener.comment.getOwnerUser().getInstagramId()).setFollowing(true);
    }
}
