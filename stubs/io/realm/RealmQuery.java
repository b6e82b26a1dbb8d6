// Stands in for Realm (io.realm:realm-android-library, whose native library does not load on the JVM).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Conditions on fields, read by name. Conditions are joined by AND; or() starts another group, so
 * a.or().b.c matches a OR (b AND c).
 */
public class RealmQuery<E> {
    private final Class<E> clazz;
    private final List<E> list;
    private final List<List<Predicate<E>>> groups = new ArrayList<>();
    private Comparator<E> order;

    /** Over the table of clazz, or over the given list when clazz is null. */
    RealmQuery(Class<E> clazz, List<E> list) {
        this.clazz = clazz;
        this.list = list;
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        return add(fieldName, v -> v instanceof Number && value instanceof Number ? compare(v, value) == 0 : Objects.equals(v, value));
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Object value) {
        return add(fieldName, v -> v != null && value != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> ascending = Comparator.comparing(e -> value(e, fieldName), Comparator.nullsFirst(RealmQuery::compare));
        order = sortOrder == Sort.ASCENDING ? ascending : ascending.reversed();
        return this;
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    /** The largest value of a number field, or null when nothing matches. */
    public Number max(String fieldName) {
        Number max = null;
        for (E e : run()) {
            Object v = value(e, fieldName);
            if (v != null && (max == null || compare(v, max) > 0)) max = (Number) v;
        }
        return max;
    }

    List<E> run() {
        List<E> rows = new ArrayList<>();
        for (E e : clazz != null ? Realm.table(clazz) : new ArrayList<>(list)) {
            if (groups.stream().anyMatch(g -> g.stream().allMatch(c -> c.test(e)))) rows.add(e);
        }
        if (order != null) rows.sort(order);
        return rows;
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> condition) {
        groups.get(groups.size() - 1).add(e -> condition.test(value(e, fieldName)));
        return this;
    }

    private static Object value(Object e, String fieldName) {
        Field f = Realm.field(e.getClass(), fieldName);
        return Realm.get(e, f);
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return ((Comparable<Object>) a).compareTo(b);
    }
}
