/*
 * Opens a Realm for the callback activity's userId, lets RealmUserFactory update the current
 * unfollower records in it, and then closes it.
 */
package com.renvotix.instatracker.Activity;

import com.tornedex.instatracklib.model.RealmUserFactory;
import com.tornedex.instatracklib.realm.RealmProvider;

import io.realm.Realm;

/**
 * Runs after the feed sync on a worker thread, so it opens its own Realm: followers the sync did
 * not refresh get their unfollow date.
 */
class PostLoadUpdateTask implements Runnable {

    final DataLoadCallback callback;

    PostLoadUpdateTask(DataLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Realm realm = RealmProvider.getRealm(callback.activity.userId);
        RealmUserFactory.updateCurrentUnFollowerUser(realm);
        // Closed on the same thread that opened it, since a Realm instance is tied to its opening
        // thread and must be released there.
        realm.close();
    }
}
