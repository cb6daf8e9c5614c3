/*
 * Realm transaction that looks up the stored user matching the clicked user's Instagram id,
 * reached through the callback and listener chain, and sets its following flag.
 */
package com.renvotix.instatracker.Adapter;

import com.tornedex.instatracklib.model.RealmUser;
import com.tornedex.instatracklib.model.RealmUserFactory;

import io.realm.Realm;

class FollowTransaction implements Realm.Transaction {
    final FollowResponseCallback parent;

    FollowTransaction(FollowResponseCallback parent) {
        this.parent = parent;
    }

    @Override
    public void execute(Realm realm) {
        RealmUser user = RealmUserFactory.findUserById(realm, parent.parent.user.getInstagramId());
        user.setFollowing(true);
    }
}
