package io.realm;

import java.util.ArrayList;

/**
 * In-memory stand-in for the Realm database: a to-many link of a model object.
 */
public class RealmList<E extends RealmModel> extends ArrayList<E> implements OrderedRealmCollection<E> {
}
