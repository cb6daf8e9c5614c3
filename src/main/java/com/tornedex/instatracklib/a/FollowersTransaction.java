/*
 * Realm transaction that writes one page of followers, marking each stored user as a follower.
 */
package com.tornedex.instatracklib.a;

import com.prilanor.instagramPrivateApi.Module.entity.User;
import com.tornedex.instatracklib.model.RealmUser;
import com.tornedex.instatracklib.model.RealmUserFactory;

import io.realm.Realm;

import java.util.ArrayList;

class FollowersTransaction implements Realm.Transaction {

    final FollowersCallback callback;
    final ArrayList<User> users;

    /**
     * users is the list from one response page. execute runs on Realm's background thread through
     * executeTransactionAsync, using the Realm instance it is passed rather than the manager's.
     */
    FollowersTransaction(FollowersCallback callback, ArrayList<User> users) {
        this.callback = callback;
        this.users = users;
    }

    @Override
    public void execute(Realm realm) {
        // Each user is marked followBy with the current time
        // and upserted, so repeats overwrite.
        for (User user : users) {
            // The object built by the factory is changed first and only then written, so the flag
            // and time set below are part of the stored record.
            RealmUser realmUser = RealmUserFactory.createRealmUserFromInsta(realm, user);
            realmUser.setFollowBy(true);
            realmUser.setFollowByUpdateTime(RealmUserFactory.getCurrentDate());
            realm.copyToRealmOrUpdate(realmUser);
        }
    }
}
