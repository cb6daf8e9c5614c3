/*
 * Hands out a Realm for a given user id, building and caching that id's configuration on the first
 * request. init must run first, because createConfiguration reads the stored context and schema
 * version.
 */
package com.tornedex.instatracklib.realm;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.HashMap;

/**
 * Keeps one RealmConfiguration per user id, so each user gets a separate realm file.
 */
public class RealmProvider {
    private static Context appContext;
    private static int schemaVersion;
    private static HashMap<String, RealmConfiguration> configurations;

    /**
     * Calling init again replaces the cache, dropping every configuration built before.
     */
    public static void init(Context applicationContext, int userSchemaVersion) {
        appContext = applicationContext;
        schemaVersion = userSchemaVersion;
        configurations = new HashMap<>();
    }

    public static Realm getRealm(String userId) {
        RealmConfiguration config = getConfiguration(userId);
        return Realm.getInstance(config);
    }

    private static RealmConfiguration getConfiguration(String userId) {
        if (configurations == null) {
            configurations = new HashMap<>();
        }

        // HashMap accepts a null key, so a null id is cached too and maps to "libnull.realm".
        RealmConfiguration config = configurations.get(userId);
        if (config == null) {
            config = createConfiguration(userId);
            configurations.put(userId, config);
        }
        return config;
    }

    /**
     * Example: user id "123" gives the file "lib123.realm".
     */
    private static RealmConfiguration createConfiguration(String userId) {
        // Each configuration uses the schema version given to init, the TrackModule classes and a
        // migration that changes nothing.
        return new RealmConfiguration.Builder(appContext)
                .name("lib" + userId + ".realm")
                .schemaVersion(schemaVersion)
                .modules(new TrackModule())
                .migration(new NoOpRealmMigration())
                .build();
    }
}
