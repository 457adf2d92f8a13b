// Stand-in for io.realm.RealmQuery (Realm Java 10). Each condition filters the stored objects at
// once; fields are read by name via reflection, and an unknown field name throws as in Realm.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private final Realm realm;
    private final List<Object> table;
    private final Class<E> clazz;
    private final List<E> items = new ArrayList<>();

    RealmQuery(Realm realm, List<Object> table, Class<E> clazz) {
        this.realm = realm;
        this.table = table;
        this.clazz = clazz;
        for (Object object : table) {
            items.add(clazz.cast(object));
        }
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return filter(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return filter(fieldName, v -> v != null && value != null && (casing == Case.INSENSITIVE
                ? v.toString().toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))
                : v.toString().contains(value)));
    }

    /**
     * Stable sort; nulls come first in ascending order, and strings compare ignoring case first.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = field(fieldName);
        Comparator<Object> values = (a, b) -> a instanceof String
                ? String.CASE_INSENSITIVE_ORDER.thenComparing(Comparator.naturalOrder()).compare((String) a, (String) b)
                : ((Comparable) a).compareTo(b);
        Comparator<E> comparator = Comparator.comparing(item -> get(field, item), Comparator.nullsFirst(values));
        items.sort(sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator);
        return this;
    }

    public RealmResults<E> findAll() {
        synchronized (realm.store) {
            return new RealmResults<>(realm, table, items);
        }
    }

    public E findFirst() {
        return items.isEmpty() ? null : items.get(0);
    }

    private RealmQuery<E> filter(String fieldName, Predicate<Object> condition) {
        Field field = field(fieldName);
        items.removeIf(item -> !condition.test(get(field, item)));
        return this;
    }

    private Field field(String fieldName) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    private static Object get(Field field, Object item) {
        try {
            return field.get(item);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
