package io.realm;

/**
 * In-memory stand-in for the Realm database: told after each commit, and when an async query has
 * loaded.
 */
public interface RealmChangeListener<T> {
    void onChange(T element);
}
