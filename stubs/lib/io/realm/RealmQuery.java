// Stand-in for Realm Java's io.realm.RealmQuery: filters the in-memory table of one model class by
// reading the model's fields by name.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;
    private final Map<String, Object> equalities = new LinkedHashMap<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    /**
     * Field name and type are not checked here. The library throws at once for an unknown field or
     * a type mismatch. This stub throws for an unknown field only when a row is read, so an empty
     * table never throws, and on a type mismatch it simply finds no match.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        equalities.put(fieldName, value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, int value) {
        equalities.put(fieldName, value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, boolean value) {
        equalities.put(fieldName, value);
        return this;
    }

    /** The results are live: every read runs the query again on the current table. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    /** The first matching row, or null when none matches. */
    public E findFirst() {
        List<E> rows = rows();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The largest value of a numeric field over the matching rows, or null when none matches. */
    public Number max(String fieldName) {
        Number max = null;
        for (E row : rows()) {
            // A non-numeric field gives a ClassCastException here; the library rejects such a
            // field with an IllegalArgumentException.
            Number value = (Number) read(row, fieldName);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        return max;
    }

    @SuppressWarnings("unchecked")
    List<E> rows() {
        List<E> rows = new ArrayList<>();
        synchronized (Realm.TABLES) {
            for (RealmObject row : Realm.table(clazz)) {
                if (matches(row)) {
                    rows.add((E) row);
                }
            }
        }
        return rows;
    }

    void deleteRows() {
        synchronized (Realm.TABLES) {
            for (Iterator<RealmObject> it = Realm.table(clazz).iterator(); it.hasNext(); ) {
                if (matches(it.next())) {
                    it.remove();
                }
            }
        }
    }

    private boolean matches(RealmObject row) {
        for (Map.Entry<String, Object> equality : equalities.entrySet()) {
            Object value = read(row, equality.getKey());
            Object wanted = equality.getValue();
            boolean same = value instanceof Number && wanted instanceof Number
                    ? ((Number) value).longValue() == ((Number) wanted).longValue()
                    : Objects.equals(wanted, value);
            if (!same) {
                return false;
            }
        }
        return true;
    }

    private static Object read(RealmObject row, String fieldName) {
        for (Class<?> c = row.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(row);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in "
                + row.getClass().getSimpleName());
    }
}
