package com.tornedex.instatracklib.a;

import com.prilanor.instagramPrivateApi.Module.entity.User;
import com.tornedex.instatracklib.model.RealmUser;
import com.tornedex.instatracklib.model.RealmUserFactory;

import io.realm.Realm;

import java.util.ArrayList;

class FollowersTransaction implements Realm.Transaction {

    final FollowersCallback callback;
    final ArrayList users;

    FollowersTransaction(FollowersCallback callback, ArrayList users) {
        this.callback = callback;
        this.users = users;
    }

    @Override
    public void execute(Realm realm) {
        // The raw list is cast back to User. Each user is marked followBy with the current time
        // and upserted, so repeats overwrite.
        for (User user : (ArrayList<User>) users) {
            RealmUser realmUser = RealmUserFactory.createRealmUserFromInsta(realm, user);
            realmUser.setFollowBy(true);
            realmUser.setFollowByUpdateTime(RealmUserFactory.getCurrentDate());
            realm.copyToRealmOrUpdate(realmUser);
        }
    }
}
