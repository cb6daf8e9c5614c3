/*
 * Supplies a Realm migration that leaves the data unchanged for any old and new version.
 */
package com.tornedex.instatracklib.realm;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class NoOpRealmMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // No migrations required
    }

}
