package io.realm;

/**
 * In-memory stand-in for the Realm database: marks a class whose objects the store holds.
 */
public interface RealmModel {
}
