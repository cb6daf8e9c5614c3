/*
 * Direction in which a query sorts its field.
 */
package io.realm;

/**
 * In-memory stand-in for the Realm database: sort order of a query.
 */
public enum Sort {
    ASCENDING, DESCENDING
}
