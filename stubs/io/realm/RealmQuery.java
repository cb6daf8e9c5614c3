package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * In-memory stand-in for the Realm database: a query over the stored objects of one class,
 * matched field by field (numbers compare by value, so an Integer matches a long field).
 */
public class RealmQuery<E extends RealmModel> {
    private static final char EQUAL = '=', NOT_EQUAL = '!', LESS = '<', ENDS_WITH = 'e';

    final RealmStore store;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Character> operators = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, EQUAL, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, EQUAL, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, EQUAL, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, NOT_EQUAL, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return add(fieldName, NOT_EQUAL, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return add(fieldName, NOT_EQUAL, value);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return add(fieldName, LESS, value);
    }

    public RealmQuery<E> endsWith(String fieldName, String suffix) {
        return add(fieldName, ENDS_WITH, suffix);
    }

    public long count() {
        return run(null, null).size();
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, null, null, false);
    }

    /** The results stay empty until the query has run on the main looper; then listeners are told. */
    public RealmResults<E> findAllAsync() {
        return new RealmResults<>(this, null, null, true);
    }

    public RealmResults<E> findAllSortedAsync(String fieldName, Sort sortOrder) {
        return new RealmResults<>(this, RealmStore.field(clazz, fieldName), sortOrder, true);
    }

    private RealmQuery<E> add(String fieldName, char operator, Object value) {
        Field field = RealmStore.field(clazz, fieldName);
        Class<?> type = field.getType();
        boolean fits = type.isPrimitive() ? value instanceof Number && type != boolean.class
                || value instanceof Boolean && type == boolean.class : value == null || type.isInstance(value);
        if (!fits || operator == ENDS_WITH && type != String.class || operator == LESS && !type.isPrimitive()) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch with " + value);
        }
        fields.add(field);
        operators.add(operator);
        values.add(value);
        return this;
    }

    @SuppressWarnings("unchecked")
    List<E> run(final Field sortField, final Sort sortOrder) {
        List<E> matches = new ArrayList<>();
        for (RealmModel object : store.all(clazz)) {
            if (matches(object)) {
                matches.add((E) object);
            }
        }
        if (sortField != null) {
            Collections.sort(matches, new Comparator<E>() {
                @Override
                public int compare(E a, E b) {
                    int order = RealmQuery.compare(RealmStore.read(a, sortField), RealmStore.read(b, sortField));
                    return sortOrder == Sort.DESCENDING ? -order : order;
                }
            });
        }
        return matches;
    }

    private boolean matches(RealmModel object) {
        for (int i = 0; i < fields.size(); i++) {
            Object value = RealmStore.read(object, fields.get(i));
            Object wanted = values.get(i);
            boolean match;
            switch (operators.get(i)) {
                case EQUAL:
                    match = compare(value, wanted) == 0;
                    break;
                case NOT_EQUAL:
                    match = compare(value, wanted) != 0;
                    break;
                case LESS:
                    match = compare(value, wanted) < 0;
                    break;
                default:
                    match = value != null && ((String) value).endsWith((String) wanted);
            }
            if (!match) {
                return false;
            }
        }
        return true;
    }

    /** Nulls first; numbers by value; otherwise natural order. */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            boolean whole = !(a instanceof Float || a instanceof Double || b instanceof Float || b instanceof Double);
            return whole ? Long.compare(((Number) a).longValue(), ((Number) b).longValue())
                    : Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
