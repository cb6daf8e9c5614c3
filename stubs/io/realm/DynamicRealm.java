package io.realm;

/**
 * In-memory stand-in for the Realm database: the untyped realm handed to a migration.
 */
public class DynamicRealm {
}
