package unnamed;

import io.realm.Sort;
import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for Realm's query results (io.realm.RealmResults, flattened here; the engine is native
 * and not served): the rows a query found, read as live proxies, sorted again on a field, summed,
 * and deleted.
 */
public class RealmResults<E> extends AbstractList<E> {
    final Realm realm;
    final Class<E> clazz;
    /** The class as a stored model: queries run on model classes only. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    final Class<? extends RealmModel> model;
    final List<Long> rows;
    /** The query these results came from, run again on each read so they stay live; null for a fixed set. */
    java.util.function.Supplier<List<Long>> source;

    RealmResults(Realm realm, Class<E> clazz, List<Long> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.model = (Class) clazz;
        this.rows = rows;
    }

    /** Only the rows that are still there. */
    private List<Long> live() {
        Table table = realm.getTable(model);
        List<Long> out = new ArrayList<>();
        for (Long r : source != null ? source.get() : rows) {
            if (table.isAttached(r)) {
                out.add(r);
            }
        }
        return out;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        realm.checkIfValid();
        return (E) realm.createObjectFromRow(model, (long) live().get(index), false, Collections.<String>emptyList());
    }

    @Override
    public int size() {
        realm.checkIfValid();
        return live().size();
    }

    /** The first row; there must be one. */
    public E first() {
        if (size() == 0) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }

    static void sortRows(final Table table, List<Long> rows, final long column, Sort order) {
        Comparator<Long> byValue = new Comparator<Long>() {
            @Override
            public int compare(Long a, Long b) {
                Object va = table.get(column, a);
                Object vb = table.get(column, b);
                if (va == null || vb == null) {
                    return va == null ? (vb == null ? 0 : -1) : 1;
                }
                return RealmQuery.compare(va, vb);
            }
        };
        Collections.sort(rows, order == Sort.DESCENDING ? Collections.reverseOrder(byValue) : byValue);
    }

    private long column(String field) {
        long index = realm.getSchema().getColumnInfo(model).getColumnIndex(field);
        if (index < 0) {
            throw new IllegalArgumentException("Invalid field name: '" + field + "'.");
        }
        return index;
    }

    /** The same rows sorted on a field (nulls first when ascending). */
    public QueryResults<E> sort(String field, Sort order) {
        realm.checkIfValid();
        List<Long> sorted = live();
        sortRows(realm.getTable(model), sorted, column(field), order);
        return new QueryResults<E>(realm, clazz, sorted);
    }

    /**
     * Values that are not Numbers are skipped here, so on a field that is not numeric sum gives 0
     * and max and min give null, unlike Realm, which throws IllegalArgumentException for such a
     * field.
     */
    private List<Number> numbers(String field) {
        realm.checkIfValid();
        long col = column(field);
        Table table = realm.getTable(model);
        List<Number> out = new ArrayList<>();
        for (Long r : live()) {
            Object v = table.get(col, r);
            if (v instanceof Number) {
                out.add((Number) v);
            }
        }
        return out;
    }

    /** The sum of a numeric field: a long for integer columns, a double otherwise. */
    public Number sum(String field) {
        boolean integral = true;
        long longSum = 0;
        double sum = 0;
        for (Number n : numbers(field)) {
            integral &= n instanceof Long;
            longSum += n.longValue();
            sum += n.doubleValue();
        }
        return integral ? (Number) longSum : (Number) sum;
    }

    /** The largest value of a numeric field, or null without rows. */
    public Number max(String field) {
        Number best = null;
        for (Number n : numbers(field)) {
            if (best == null || RealmQuery.compare(n, best) > 0) {
                best = n;
            }
        }
        return best;
    }

    /** The smallest value of a numeric field, or null without rows. */
    public Number min(String field) {
        Number best = null;
        for (Number n : numbers(field)) {
            if (best == null || RealmQuery.compare(n, best) < 0) {
                best = n;
            }
        }
        return best;
    }

    /** Deletes every row of these results; true when there was one. */
    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        realm.checkInTransaction();
        List<Long> live = live();
        Table table = realm.getTable(model);
        for (Long r : live) {
            table.removeRow(r);
        }
        return !live.isEmpty();
    }
}
