/*
 * Realm transaction that finds the stored user with the dialog's Instagram id and sets that user's
 * following flag to false.
 */
package com.renvotix.instatracker.Fragment;

import com.tornedex.instatracklib.model.RealmUserFactory;

import io.realm.Realm;

class UnfollowTransaction implements Realm.Transaction {

    final UnfollowResponseCallback callback;

    UnfollowTransaction(UnfollowResponseCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void execute(Realm realm) {
        // Precondition: the user must exist in this Realm, because the lookup result is used
        // without a null check.
        RealmUserFactory.findUserById(realm, callback.parent.fragment.user.getInstagramId()).setFollowing(false);
    }
}
