package unnamed;

import io.realm.Sort;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for Realm's query (io.realm.RealmQuery, flattened here; the engine is native and not
 * served): conditions on a class's rows joined by and, or and groups, a sort, and findAll,
 * findFirst and count. Field names resolve against the column info of the class; a name it does
 * not hold is refused.
 */
public class RealmQuery<E> {

    interface Condition {
        boolean test(Row row);
    }

    /** A group: conditions joined by and, with or starting a new alternative. */
    private static final class Group implements Condition {
        final List<List<Condition>> alternatives = new ArrayList<>();
        final Group parent;

        Group(Group parent) {
            this.parent = parent;
            alternatives.add(new ArrayList<Condition>());
        }

        void add(Condition c) {
            alternatives.get(alternatives.size() - 1).add(c);
        }

        @Override
        public boolean test(Row row) {
            for (List<Condition> all : alternatives) {
                boolean ok = true;
                for (Condition c : all) {
                    if (!c.test(row)) {
                        ok = false;
                        break;
                    }
                }
                if (ok) {
                    return true;
                }
            }
            return false;
        }
    }

    final Realm realm;
    final Class<E> clazz;
    /** The class as a stored model: queries run on model classes only. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    final Class<? extends RealmModel> model;
    private final Group root = new Group(null);
    private Group current = root;
    private String sortField;
    private Sort sortOrder;
    private String sortField2;
    private Sort sortOrder2;
    private String distinctField;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.model = (Class) clazz;
    }

    long column(String field) {
        long index = realm.getSchema().getColumnInfo(model).getColumnIndex(field);
        if (index < 0) {
            throw new IllegalArgumentException("Invalid field name: '" + field + "'.");
        }
        return index;
    }

    /** Keeps the query to the rows of earlier results (RealmResults.where()). */
    RealmQuery<E> within(final List<Long> rows) {
        return where(new Condition() {
            @Override
            public boolean test(Row row) {
                return rows.contains(row.getIndex());
            }
        });
    }

    private RealmQuery<E> where(Condition c) {
        current.add(c);
        return this;
    }

    private RealmQuery<E> equal(String field, final Object value) {
        final long col = column(field);
        return where(new Condition() {
            @Override
            public boolean test(Row row) {
                Object v = row.getTable().get(col, row.getIndex());
                return value == null ? v == null : v != null && compare(v, value) == 0;
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            // Numbers compare as doubles here, unlike Realm, which compares integer columns
            // exactly. So 9007199254740993 and 9007199254740992 both round to 9007199254740992 and
            // count as equal.
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    public RealmQuery<E> equalTo(String field, String value) { return equal(field, value); }
    public RealmQuery<E> equalTo(String field, boolean value) { return equal(field, value); }
    public RealmQuery<E> equalTo(String field, Boolean value) { return equal(field, value); }
    public RealmQuery<E> equalTo(String field, Date value) { return equal(field, value); }
    public RealmQuery<E> equalTo(String field, Integer value) { return equal(field, value); }
    public RealmQuery<E> equalTo(String field, Long value) { return equal(field, value); }
    public RealmQuery<E> equalTo(String field, Double value) { return equal(field, value); }
    public RealmQuery<E> equalTo(String field, Float value) { return equal(field, value); }

    /** Rows whose date lies between from and to, both included. */
    public RealmQuery<E> between(String field, final Date from, final Date to) {
        final long col = column(field);
        return where(new Condition() {
            @Override
            public boolean test(Row row) {
                Date v = (Date) row.getTable().get(col, row.getIndex());
                return v != null && !v.before(from) && !v.after(to);
            }
        });
    }

    /** Rows whose date is after the given one. */
    public RealmQuery<E> greaterThan(String field, final Date from) {
        final long col = column(field);
        return where(new Condition() {
            @Override
            public boolean test(Row row) {
                Date v = (Date) row.getTable().get(col, row.getIndex());
                return v != null && v.after(from);
            }
        });
    }

    /** Rows whose field is not null. */
    public RealmQuery<E> isNotNull(String field) {
        final long col = column(field);
        return where(new Condition() {
            @Override
            public boolean test(Row row) {
                return row.getTable().get(col, row.getIndex()) != null;
            }
        });
    }

    /** Rows whose string field is neither null nor empty. */
    public RealmQuery<E> isNotEmpty(String field) {
        final long col = column(field);
        return where(new Condition() {
            @Override
            public boolean test(Row row) {
                Object v = row.getTable().get(col, row.getIndex());
                return v != null && !v.toString().isEmpty();
            }
        });
    }

    /** Rows whose string field contains the value, ignoring case. */
    public RealmQuery<E> contains(String field, final String value, io.realm.Case casing) {
        final long col = column(field);
        // The casing argument is ignored, so matching is always case-insensitive, while Realm with
        // Case.SENSITIVE compares case exactly.
        final String wanted = value.toLowerCase(java.util.Locale.ROOT);
        return where(new Condition() {
            @Override
            public boolean test(Row row) {
                Object v = row.getTable().get(col, row.getIndex());
                return v != null && v.toString().toLowerCase(java.util.Locale.ROOT).contains(wanted);
            }
        });
    }

    /** Rows whose string field contains the value. */
    public RealmQuery<E> contains(String field, final String value) {
        final long col = column(field);
        return where(new Condition() {
            @Override
            public boolean test(Row row) {
                Object v = row.getTable().get(col, row.getIndex());
                return v != null && v.toString().contains(value);
            }
        });
    }

    /** Keeps the first row of each value of the field. */
    public RealmQuery<E> distinct(String field) {
        column(field);
        distinctField = field;
        return this;
    }

    /** Starts an alternative: what follows is or-ed with what came before. */
    public RealmQuery<E> or() {
        current.alternatives.add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        Group g = new Group(current);
        current.add(g);
        current = g;
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (current.parent == null) {
            throw new IllegalStateException("endGroup() without beginGroup().");
        }
        current = current.parent;
        return this;
    }

    public RealmQuery<E> sort(String field, Sort order) {
        column(field);
        sortField = field;
        sortOrder = order;
        return this;
    }

    /** Sorts on a first field, and on a second one where the first is equal. */
    public RealmQuery<E> sort(String field, Sort order, String field2, Sort order2) {
        column(field2);
        sortField2 = field2;
        sortOrder2 = order2;
        return sort(field, order);
    }

    /** Whether the query can still run: its Realm is open. */
    public boolean isValid() {
        return !realm.isClosed();
    }

    List<Long> rowIndexes() {
        realm.checkIfValid();
        Table table = realm.getTable(model);
        List<Long> out = new ArrayList<>();
        List<Object> seen = new ArrayList<>();
        long distinctCol = distinctField == null ? -1 : column(distinctField);
        for (long i = 0; i < table.slotCount(); i++) {
            if (!table.isAttached(i)) {
                continue;
            }
            Row row = new Row(table, i);
            if (!root.test(row)) {
                continue;
            }
            if (distinctCol >= 0) {
                Object v = table.get(distinctCol, i);
                if (seen.contains(v)) {
                    continue;
                }
                seen.add(v);
            }
            out.add(i);
        }
        if (sortField2 != null) {
            RealmResults.sortRows(table, out, column(sortField2), sortOrder2);
        }
        if (sortField != null) {
            RealmResults.sortRows(table, out, column(sortField), sortOrder);
        }
        return out;
    }

    public QueryResults<E> findAll() {
        QueryResults<E> results = new QueryResults<E>(realm, clazz, rowIndexes());
        results.source = this::rowIndexes;
        return results;
    }

    /** The live results, for a screen to listen to. */
    public QueryResults<E> asObservable() {
        return findAll();
    }

    @SuppressWarnings("unchecked")
    public E findFirst() {
        List<Long> rows = rowIndexes();
        return rows.isEmpty() ? null : (E) realm.createObjectFromRow(model, (long) rows.get(0), false, java.util.Collections.<String>emptyList());
    }

    public E get() {
        return findFirst();
    }

    public long count() {
        return rowIndexes().size();
    }
}
