package io.realm;

import java.util.IdentityHashMap;

/**
 * In-memory stand-in for the Realm database: a handle on the store of one configuration name.
 * Writes happen in transactions; an async one runs on the main looper after the work in hand,
 * then calls its success or error callback. A transaction that throws is rolled back.
 */
public class Realm {
    private final RealmConfiguration configuration;
    private final RealmStore store;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.get(configuration.name);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        store.begin();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            store.cancel();
            throw e;
        }
        store.commit();
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        store.handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    executeTransaction(transaction);
                } catch (RuntimeException e) {
                    if (onError == null) {
                        throw e;
                    }
                    onError.onError(e);
                    return;
                }
                if (onSuccess != null) {
                    onSuccess.onSuccess();
                }
            }
        });
    }

    /**
     * Stores the object, or updates the one stored under its primary key, and the objects it
     * links to. Returns the stored object, which later writes must go to.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (!store.inTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        if (object == null || RealmStore.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A non-null object of a class with a @PrimaryKey is needed: " + object);
        }
        return store.upsert(object, new IdentityHashMap<RealmModel, RealmModel>());
    }

    public String getPath() {
        return configuration.path;
    }

    /** The store stays in memory for the life of the process; other handles on it stay usable. */
    public void close() {
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
