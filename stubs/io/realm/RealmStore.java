/*
 * Keeps each configuration name's objects in per-class maps keyed by primary key, read and written
 * through reflection on non-static, non-transient fields; begin snapshots every table and field
 * value for cancel to restore, and commit raises version and calls changed on each watched
 * RealmResults.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory stand-in for the Realm database: the objects stored under one configuration name,
 * kept by class and primary key in insertion order, with the write transaction and the live
 * results that are told after each commit. Used from the main thread, as the app does.
 */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    final Handler handler = new Handler(Looper.getMainLooper());
    /** Raised by each commit; results re-run their query when it has moved on. */
    long version;
    private Map<Class<?>, LinkedHashMap<Object, RealmModel>> tables = new HashMap<>();
    private final List<RealmResults<?>> watched = new ArrayList<>();
    // While a transaction is open: the tables and every object's field values at its start.
    private Map<Class<?>, LinkedHashMap<Object, RealmModel>> savedTables;
    private IdentityHashMap<RealmModel, Object[]> savedValues;

    static synchronized RealmStore get(String name) {
        RealmStore store = STORES.get(name);
        if (store == null) {
            store = new RealmStore();
            STORES.put(name, store);
        }
        return store;
    }

    List<RealmModel> all(Class<?> clazz) {
        LinkedHashMap<Object, RealmModel> table = tables.get(clazz);
        return table == null ? new ArrayList<RealmModel>() : new ArrayList<>(table.values());
    }

    boolean inTransaction() {
        return savedValues != null;
    }

    void begin() {
        if (inTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        savedTables = new HashMap<>();
        savedValues = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmModel>> table : tables.entrySet()) {
            savedTables.put(table.getKey(), new LinkedHashMap<>(table.getValue()));
            List<Field> fields = fields(table.getKey());
            for (RealmModel object : table.getValue().values()) {
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = read(object, fields.get(i));
                    if (values[i] instanceof RealmList) {
                        values[i] = copyList((RealmList<?>) values[i]);
                    }
                }
                savedValues.put(object, values);
            }
        }
    }

    /**
     * Realm's commitTransaction throws IllegalStateException when no write transaction is open;
     * this stub commits anyway, raising version and notifying.
     */
    void commit() {
        savedTables = null;
        savedValues = null;
        version++;
        for (RealmResults<?> results : new ArrayList<>(watched)) {
            results.changed();
        }
    }

    /** Puts every stored object back as it was when the transaction began. */
    void cancel() {
        tables = savedTables;
        for (Map.Entry<RealmModel, Object[]> saved : savedValues.entrySet()) {
            List<Field> fields = fields(saved.getKey().getClass());
            for (int i = 0; i < fields.size(); i++) {
                write(saved.getKey(), fields.get(i), saved.getValue()[i]);
            }
        }
        savedTables = null;
        savedValues = null;
    }

    void watch(RealmResults<?> results, boolean on) {
        // By identity: results with the same rows are still different results.
        for (int i = watched.size() - 1; i >= 0; i--) {
            if (watched.get(i) == results) {
                watched.remove(i);
            }
        }
        if (on) {
            watched.add(results);
        }
    }

    /**
     * Stores object under its primary key, or copies its fields onto the object already stored
     * there, doing the same for the objects it links to. Returns the stored object.
     */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> E upsert(E object, Map<RealmModel, RealmModel> done) {
        if (object == null) {
            return null;
        }
        if (done.containsKey(object)) {
            return (E) done.get(object);
        }
        Class<?> clazz = object.getClass();
        Field key = primaryKey(clazz);
        // An object without a primary key is always stored as a new one.
        Object id = key == null ? new Object() : read(object, key);
        LinkedHashMap<Object, RealmModel> table = tables.get(clazz);
        if (table == null) {
            table = new LinkedHashMap<>();
            tables.put(clazz, table);
        }
        E stored = (E) table.get(id);
        if (stored == null) {
            try {
                stored = (E) clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(clazz + " needs a public no-argument constructor", e);
            }
            table.put(id, stored);
        }
        done.put(object, stored);
        for (Field field : fields(clazz)) {
            Object value = read(object, field);
            if (value instanceof RealmModel) {
                value = upsert((RealmModel) value, done);
            } else if (value instanceof RealmList) {
                RealmList<RealmModel> links = new RealmList<>();
                for (Object link : (RealmList<?>) value) {
                    links.add(upsert((RealmModel) link, done));
                }
                value = links;
            }
            write(stored, field, value);
        }
        return stored;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }

    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers()) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Object read(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RealmList<RealmModel> copyList(RealmList<?> list) {
        RealmList<RealmModel> copy = new RealmList<>();
        for (Object element : list) {
            copy.add((RealmModel) element);
        }
        return copy;
    }
}
