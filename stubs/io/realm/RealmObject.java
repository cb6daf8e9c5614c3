package io.realm;

/**
 * In-memory stand-in for the Realm database: base class of the stored model classes, which keep
 * plain fields.
 */
public abstract class RealmObject implements RealmModel {
}
