package io.realm;

/**
 * In-memory stand-in for the Realm database: schema migration hook (an in-memory store starts
 * empty, so it is never run).
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
