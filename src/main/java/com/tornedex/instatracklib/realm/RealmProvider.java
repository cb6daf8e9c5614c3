package com.tornedex.instatracklib.realm;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.HashMap;

/**
 * Keeps one RealmConfiguration per user name, so each user gets a separate realm file.
 */
public class RealmProvider {
    private static Context appContext;
    private static int schemaVersion;
    private static HashMap<String, RealmConfiguration> configurations;

    /**
     * Must run before getRealm so appContext and schemaVersion are set. Calling it again drops
     * every cached configuration.
     */
    public static void init(Context applicationContext, int userSchemaVersion) {
        appContext = applicationContext;
        schemaVersion = userSchemaVersion;
        configurations = new HashMap<>();
    }

    public static Realm getRealm(String userFacebookId) {
        RealmConfiguration config = getConfiguration(userFacebookId);
        return Realm.getInstance(config);
    }

    private static RealmConfiguration getConfiguration(String userName) {
        if (configurations == null) {
            configurations = new HashMap<>();
        }

        RealmConfiguration config = configurations.get(userName);
        if (config == null) {
            config = createConfiguration(userName);
            configurations.put(userName, config);
        }
        return config;
    }

    /**
     * Example: user name "abc" gives the file "libabc.realm".
     */
    private static RealmConfiguration createConfiguration(String userName) {
        return new RealmConfiguration.Builder(appContext)
                .name("lib" + userName + ".realm")
                .schemaVersion(schemaVersion)
                .modules(new TrackModule())
                .migration(new NoOpRealmMigration())
                .build();
    }
}
