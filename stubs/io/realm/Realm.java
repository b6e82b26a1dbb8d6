// Stands in for Realm (io.realm:realm-android-library, whose native library does not load on the JVM).
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

/**
 * An in-memory store: one table of model objects per RealmObject class, shared by every instance in
 * the process. A stored object is live: changes made to it are what later reads see. Queries read
 * fields by name through reflection. Writes run under one lock; a failed transaction is not rolled back.
 */
public class Realm implements Closeable {
    private static RealmConfiguration defaultConfiguration;
    private static final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private static final Map<Class<?>, List<Field>> fieldsOf = new HashMap<>();
    static int version;   // moves on every change; live results run their query again when it has moved
    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        return new Realm();
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (Realm.class) {
            try {
                transaction.execute(this);
            } finally {
                version++;
            }
        }
    }

    /** Runs at once: the in-memory store needs no background thread to write. */
    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, null);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            primaryKey(clazz).set(object, primaryKeyValue);
            store(object, false);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " cannot be created", e);
        }
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        store(object, false);
        return object;
    }

    public void insert(RealmObject object) {
        store(object, false);
    }

    public void insertOrUpdate(RealmObject object) {
        store(object, true);
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        return detach(object);
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) copies.add(detach(object));
        return copies;
    }

    public void deleteAll() {
        synchronized (Realm.class) {
            for (List<RealmObject> table : tables.values()) for (RealmObject o : table) o.managed = false;
            tables.clear();
            version++;
        }
    }

    /** Adds an object and the model objects it holds; one whose primary key is taken updates that row, or is refused. */
    private static synchronized void store(RealmObject object, boolean update) {
        if (!object.managed) {
            List<RealmObject> table = tables.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
            Field key = primaryKey(object.getClass());
            RealmObject row = null;
            for (RealmObject o : table) if (key != null && Objects.equals(get(o, key), get(object, key))) row = o;
            if (row == null) {
                table.add(object);
                object.managed = true;
            } else if (!update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + get(object, key));
            } else {
                for (Field f : fields(object.getClass())) set(row, f, get(object, f));
                object = row;
            }
        }
        for (Field f : fields(object.getClass())) {
            Object value = get(object, f);
            if (value == null && f.getType() == RealmList.class) set(object, f, new RealmList<>()); // a stored object's lists are never null
            if (value instanceof RealmObject) store((RealmObject) value, update);
            if (value instanceof RealmList) for (Object item : (RealmList<?>) value) if (item instanceof RealmObject) store((RealmObject) item, update);
        }
        version++;
    }

    static synchronized void remove(RealmObject object) {
        List<RealmObject> table = tables.get(object.getClass());
        if (table != null && table.removeIf(o -> o == object)) {
            object.managed = false;
            version++;
        }
    }

    static synchronized boolean contains(RealmObject object) {
        List<RealmObject> table = tables.get(object.getClass());
        return table != null && table.stream().anyMatch(o -> o == object);
    }

    @SuppressWarnings("unchecked")
    static synchronized <E> List<E> table(Class<E> clazz) {
        return new ArrayList<>((List<E>) tables.getOrDefault(clazz, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    private static <E> E detach(E object) {
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (Field f : fields(object.getClass())) {
                Object value = get(object, f);
                if (value instanceof RealmObject) value = detach(value);
                if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object item : (RealmList<?>) value) list.add(item instanceof RealmObject ? detach(item) : item);
                    value = list;
                }
                set(copy, f, value);
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(object.getClass().getName() + " cannot be copied", e);
        }
    }

    static synchronized List<Field> fields(Class<?> clazz) {
        return fieldsOf.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> k = c; k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) continue;
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
            return fields;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        return null;
    }

    static Object get(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
