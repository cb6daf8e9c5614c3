package io.realm;

import java.util.List;

/**
 * In-memory stand-in for the Realm database: an ordered collection of stored objects.
 */
public interface OrderedRealmCollection<E> extends List<E> {
}
