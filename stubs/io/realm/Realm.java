// Stand-in for Realm's Realm class (an in-memory object store), as the app's Realm library cannot
// run on the JVM.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point to one static in-memory store shared by every instance. Each class maps to a list of
 * managed objects, kept in insertion order.
 *
 * <p>A write transaction remembers the store (membership and every field value) when it begins;
 * executeTransaction restores that state if its body throws. Writes outside a transaction are
 * allowed. RealmResults already obtained refresh after each commit, rollback or write outside a
 * transaction, but stay fixed (apart from dropping deleted objects) while a transaction is open.
 */
public class Realm {

    /** Body of a write transaction run by executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    /** Store membership and field values at beginTransaction; null outside a transaction. */
    private static Map<Class<?>, List<RealmObject>> savedTables;
    private static Map<RealmObject, Object[]> savedValues;
    /** Bumped whenever open RealmResults should re-run their query. */
    static long version;

    public static void init(Context context) {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /** Adds a new instance without touching its primary key field, if it has one. */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        E object = instantiate(clazz);
        add(object);
        return object;
    }

    /** Adds a new instance whose @PrimaryKey field is primaryKey; throws if that key is taken. */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKey) {
        Field key = fields(clazz).stream().filter(f -> f.isAnnotationPresent(PrimaryKey.class))
                .findFirst().orElseThrow(() -> new IllegalArgumentException(
                        clazz.getSimpleName() + " has no @PrimaryKey field"));
        for (RealmObject o : table(clazz)) {
            if (RealmQuery.compare(get(key, o), primaryKey) == 0) {
                throw new IllegalArgumentException("Primary key value already exists in "
                        + clazz.getSimpleName() + ": " + primaryKey);
            }
        }
        E object = instantiate(clazz);
        set(key, object, primaryKey);
        add(object);
        return object;
    }

    /** Starts a write transaction; one already open is replaced, as nesting is not supported. */
    public void beginTransaction() {
        savedTables = new HashMap<>();
        savedValues = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> e : STORE.entrySet()) {
            savedTables.put(e.getKey(), new ArrayList<>(e.getValue()));
            for (RealmObject o : e.getValue()) {
                savedValues.put(o, fields(o.getClass()).stream().map(f -> get(f, o)).toArray());
            }
        }
    }

    public void commitTransaction() {
        savedTables = null;
        savedValues = null;
        version++;
    }

    /** Runs the body in a transaction; if it throws, the store is restored and the error rethrown. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable t) {
            cancelTransaction();
            throw t;
        }
        commitTransaction();
    }

    /** Puts back the store as it was at beginTransaction and ends the transaction. */
    private void cancelTransaction() {
        if (savedTables != null) {
            clearStore();
            STORE.putAll(savedTables);
            savedValues.forEach((o, values) -> {
                List<Field> fs = fields(o.getClass());
                for (int i = 0; i < values.length; i++) {
                    set(fs.get(i), o, values[i]);
                }
                o.managed = true;
            });
        }
        commitTransaction();
    }

    /** Removes every object of every class; works inside or outside a transaction. */
    public void deleteAll() {
        clearStore();
        changed();
    }

    // ---- store internals, shared with RealmQuery, RealmResults and RealmObject ----

    static List<RealmObject> table(Class<?> clazz) {
        return STORE.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    static void remove(RealmObject object) {
        if (!object.managed || !table(object.getClass()).removeIf(o -> o == object)) {
            throw new IllegalStateException("Object is not in the Realm store: " + object);
        }
        object.managed = false;
        for (List<RealmObject> table : STORE.values()) {
            for (RealmObject o : table) {
                for (Field f : fields(o.getClass())) {
                    if (get(f, o) == object) {
                        set(f, o, null);
                    }
                }
            }
        }
        changed();
    }

    /** Field of clazz or a superclass below RealmObject, by name. */
    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("No field '" + name + "' in " + clazz.getName());
    }

    static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Instance fields declared by clazz and its superclasses below RealmObject, made accessible. */
    private static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> list = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class;
                 k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        list.add(f);
                    }
                }
            }
            return list;
        });
    }

    private static <E extends RealmObject> E instantiate(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot instantiate " + clazz.getName(), e);
        }
    }

    private static void add(RealmObject object) {
        table(object.getClass()).add(object);
        object.managed = true;
        changed();
    }

    /** Outside a transaction a write is visible to open results at once; inside, at commit. */
    private static void changed() {
        if (savedTables == null) {
            version++;
        }
    }

    private static void clearStore() {
        for (List<RealmObject> table : STORE.values()) {
            for (RealmObject o : table) {
                o.managed = false;
            }
        }
        STORE.clear();
    }
}
