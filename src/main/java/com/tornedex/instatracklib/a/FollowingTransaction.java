/*
 * Realm transaction that writes one page of followed accounts, marking each stored user as
 * followed.
 */
package com.tornedex.instatracklib.a;

import com.prilanor.instagramPrivateApi.Module.entity.User;
import com.tornedex.instatracklib.model.RealmUser;
import com.tornedex.instatracklib.model.RealmUserFactory;

import io.realm.Realm;

import java.util.ArrayList;

class FollowingTransaction implements Realm.Transaction {
    final FollowingCallback callback;
    final ArrayList<User> users;

    /**
     * users is the list from one response page. execute runs on Realm's background thread through
     * executeTransactionAsync, using the Realm instance it is given.
     */
    FollowingTransaction(FollowingCallback callback, ArrayList<User> users) {
        this.callback = callback;
        this.users = users;
    }

    @Override
    public void execute(Realm realm) {
        // Each user is marked following with the current time
        // and upserted, so repeats overwrite.
        for (User user : users) {
            // The factory's object is updated before the write, so the following flag and time set
            // below reach the stored record.
            RealmUser realmUser = RealmUserFactory.createRealmUserFromInsta(realm, user);
            realmUser.setFollowing(true);
            realmUser.setFollowingUpdateTime(RealmUserFactory.getCurrentDate());
            realm.copyToRealmOrUpdate(realmUser);
        }
    }
}
