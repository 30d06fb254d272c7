// Stand-in for Realm Java (io.realm.Realm, 0.8x API): an in-memory object store, one per process,
// with the members the app calls. No served Realm build runs on a plain JVM.
package io.realm;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    /** One table per model class, shared by every handle in the process. */
    static final Map<Class<?>, List<RealmObject>> TABLES = new HashMap<>();
    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();

    private Realm() {
    }

    /**
     * Each call gives a new handle over the same process-wide tables and opens no file, unlike the
     * library.
     */
    public static Realm getInstance(Context context) {
        return new Realm();
    }

    public void beginTransaction() {
        WRITE_LOCK.lock();
    }

    public void commitTransaction() {
        WRITE_LOCK.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            // Runs even when execute throws, so the changes made so far stay; the library cancels
            // the transaction instead.
            commitTransaction();
        }
    }

    /** Stores a copy of the object (its lists copied too) and returns the stored copy. */
    public <E extends RealmObject> E copyToRealm(E object) {
        // No open transaction is required here, while the library throws when copyToRealm runs
        // outside a write transaction.
        E stored = copy(object);
        synchronized (TABLES) {
            table(object.getClass()).add(stored);
        }
        return stored;
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyToRealm(object));
        }
        return stored;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /** Callers hold TABLES. */
    static List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> rows = TABLES.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            TABLES.put(clazz, rows);
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private static <T> T copy(T source) {
        if (source instanceof RealmList) {
            RealmList<RealmObject> list = new RealmList<>();
            for (Object item : (RealmList<?>) source) {
                list.add((RealmObject) copy(item));
            }
            return (T) list;
        }
        if (!(source instanceof RealmObject)) {
            return source;
        }
        try {
            Constructor<?> constructor = source.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object target = constructor.newInstance();
            for (Class<?> c = source.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(target, copy(field.get(source)));
                }
            }
            return (T) target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + source.getClass().getName()
                    + " (it needs a no-argument constructor)", e);
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
