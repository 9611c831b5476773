// Stand-in for Realm's RealmQuery class (part of an in-memory object store), as the app's Realm
// library cannot run on the JVM.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Filters one class of the store by field values. Field names may be dotted paths through links
 * ("user.id"); an object whose path runs into a null link does not match. Unknown field names
 * throw IllegalArgumentException when the condition is added.
 */
public class RealmQuery<E extends RealmObject> {
    /** Read result for a path that runs into a null link. */
    private static final Object MISSING = new Object();

    private final Class<E> clazz;
    private final List<Predicate<RealmObject>> filters = new ArrayList<>();
    private Comparator<RealmObject> order;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return filter(field, v -> Objects.equals(v, value));
    }

    /** Compares numerically, so it also matches long, float and other number fields. */
    public RealmQuery<E> equalTo(String field, Integer value) {
        return filter(field, v -> v == null ? value == null : value != null && compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return filter(field, v -> Objects.equals(v, value));
    }

    /** Keeps dates from from to to, both ends included; a null date never matches. */
    public RealmQuery<E> between(String field, Date from, Date to) {
        return filter(field, v -> v instanceof Date && !((Date) v).before(from) && !((Date) v).after(to));
    }

    /** Stable sort on one field; nulls come first in ascending order. */
    public RealmQuery<E> sort(String field, Sort sortOrder) {
        List<Field> path = path(field);
        Comparator<RealmObject> byField = (a, b) -> compare(read(a, path), read(b, path));
        order = sortOrder == Sort.DESCENDING ? byField.reversed() : byField;
        return this;
    }

    public RealmResults<E> findAll() {
        List<Predicate<RealmObject>> f = new ArrayList<>(filters);
        Comparator<RealmObject> o = order;
        return new RealmResults<>(() -> evaluate(f, o));
    }

    /** First match in store (or sort) order, or null when nothing matches. */
    public E findFirst() {
        List<E> rows = evaluate(filters, order);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private List<E> evaluate(List<Predicate<RealmObject>> f, Comparator<RealmObject> o) {
        List<E> rows = new ArrayList<>();
        for (RealmObject object : Realm.table(clazz)) {
            if (f.stream().allMatch(p -> p.test(object))) {
                rows.add(clazz.cast(object));
            }
        }
        if (o != null) {
            rows.sort(o);
        }
        return rows;
    }

    private RealmQuery<E> filter(String field, Predicate<Object> test) {
        List<Field> path = path(field);
        filters.add(object -> {
            Object value = read(object, path);
            return value != MISSING && test.test(value);
        });
        return this;
    }

    private List<Field> path(String field) {
        List<Field> path = new ArrayList<>();
        Class<?> type = clazz;
        for (String name : field.split("\\.")) {
            Field f = Realm.field(type, name);
            path.add(f);
            type = f.getType();
        }
        return path;
    }

    private static Object read(RealmObject object, List<Field> path) {
        Object value = object;
        for (Field f : path) {
            if (value == null) {
                return MISSING;
            }
            value = Realm.get(f, value);
        }
        return value;
    }

    /** Orders null (and MISSING) first, numbers by value across types, the rest naturally. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        boolean aNull = a == null || a == MISSING;
        boolean bNull = b == null || b == MISSING;
        if (aNull || bNull) {
            return Boolean.compare(!aNull, !bNull);
        }
        if (a instanceof Number && b instanceof Number) {
            Number x = (Number) a;
            Number y = (Number) b;
            boolean decimal = x instanceof Float || x instanceof Double
                    || y instanceof Float || y instanceof Double;
            return decimal ? Double.compare(x.doubleValue(), y.doubleValue())
                    : Long.compare(x.longValue(), y.longValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
