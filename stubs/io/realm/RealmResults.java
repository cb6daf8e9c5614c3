/*
 * Rows are a snapshot from RealmQuery, reloaded on the next get or size once RealmStore.version
 * moves on; async results stay empty until a post on the main looper loads them.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * In-memory stand-in for the Realm database: the live result of a query. It re-runs its query
 * once a commit has changed the store, and tells its listeners after each commit and when an
 * async query has loaded.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final RealmQuery<E> query;
    private final Field sortField;
    private final Sort sortOrder;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private List<E> rows = Collections.emptyList();
    private long version;
    private boolean loaded;

    RealmResults(RealmQuery<E> query, Field sortField, Sort sortOrder, boolean async) {
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
        if (!async) {
            load();
        } else {
            query.store.handler.post(new Runnable() {
                @Override
                public void run() {
                    load();
                    notifyListeners();
                }
            });
        }
    }

    private void load() {
        rows = query.run(sortField, sortOrder);
        version = query.store.version;
        loaded = true;
    }

    private List<E> rows() {
        if (loaded && version != query.store.version) {
            load();
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    public E first() {
        if (size() == 0) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }

    /**
     * Realm rejects a null listener with IllegalArgumentException; this stub accepts it.
     */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
        query.store.watch(this, true);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        query.store.watch(this, !listeners.isEmpty());
    }

    public void removeChangeListeners() {
        listeners.clear();
        query.store.watch(this, false);
    }

    /** Called by the store after a commit; results still loading are told once they have loaded. */
    void changed() {
        if (loaded) {
            notifyListeners();
        }
    }

    private void notifyListeners() {
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            listener.onChange(this);
        }
    }
}
