/*
 * Background Realm transaction that recomputes each user's comment, like and view counts and then
 * the relations, all in one commit, so an exception in any step rolls back the whole update.
 */
package com.tornedex.instatracklib.a;

import com.tornedex.instatracklib.model.RealmUserFactory;

import io.realm.Realm;

class StatsUpdateTransaction implements Realm.Transaction {

    final SyncManager manager;

    StatsUpdateTransaction(SyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void execute(Realm realm) {
        RealmUserFactory.updateAllUserCommentCount(realm);
        RealmUserFactory.updateAllUserLikeCount(realm);
        RealmUserFactory.updateAllUserViewCount(realm);
        RealmUserFactory.updateRelation(realm);
    }
}
