package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.Row;

/**
 * Stand-in for Realm's table (the engine is native and not served): typed columns from an object
 * schema and rows held in memory. A row keeps its index for good: a deleted row leaves an empty
 * slot, so indexes held by rows, links and lists stay valid. Links hold the target row's index,
 * lists a list of indexes (or of strings). Writes are refused outside a write transaction of
 * the shared Realm it belongs to.
 */
public class Table {

    /** The row index that a look-up finds nothing at. */
    public static final long NO_MATCH = -1;

    private final String name;
    private final OsObjectSchemaInfo schema;
    private final SharedRealm store;
    private final List<Object[]> rows = new ArrayList<>();
    private static final java.util.concurrent.atomic.AtomicLong HANDLES = new java.util.concurrent.atomic.AtomicLong();
    private final long handle = HANDLES.incrementAndGet();

    public Table(OsObjectSchemaInfo schema, SharedRealm store) {
        this.name = schema.getClassName();
        this.schema = schema;
        this.store = store;
    }

    /** The internal name of a class's table. */
    public static String getTableNameForClass(String className) {
        return "class_" + className;
    }

    /** The table's handle: in memory there is no native pointer, so a number unique to this table. */
    public long getNativePtr() {
        return handle;
    }

    /** Whether the table can be used: always, in memory. */
    public boolean isValid() {
        return true;
    }

    public String getName() {
        return name;
    }

    public OsObjectSchemaInfo getSchema() {
        return schema;
    }

    public RealmFieldType getColumnType(long column) {
        return schema.getProperties().get((int) column).type;
    }


    /** Slots, deleted ones included: the bound of row indexes. */
    public long slotCount() {
        return rows.size();
    }

    public boolean isAttached(long row) {
        return row >= 0 && row < rows.size() && rows.get((int) row) != null;
    }


    void checkWritable() {
        if (!store.isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** Adds an empty row (lists empty, other cells null, required numbers and booleans zero) and returns its index. */
    public long addEmptyRow() {
        checkWritable();
        List<OsObjectSchemaInfo.Property> props = schema.getProperties();
        Object[] cells = new Object[props.size()];
        for (int i = 0; i < cells.length; i++) {
            OsObjectSchemaInfo.Property p = props.get(i);
            if (p.type == RealmFieldType.LIST) {
                cells[i] = new ArrayList<Object>();
            } else if (p.required) {
                // Only numbers and booleans get a zero here, so a required string or date cell
                // starts null. Realm's table gives those non-nullable cells a non-null default
                // instead.
                cells[i] = zero(p.type);
            }
        }
        rows.add(cells);
        return rows.size() - 1;
    }

    private static Object zero(RealmFieldType type) {
        switch (type) {
            case INTEGER: return 0L;
            case BOOLEAN: return Boolean.FALSE;
            case FLOAT: return 0f;
            case DOUBLE: return 0d;
            default: return null;
        }
    }

    public void removeRow(long row) {
        checkWritable();
        rows.set((int) row, null);
    }

    public void clear() {
        checkWritable();
        for (int i = 0; i < rows.size(); i++) {
            rows.set(i, null);
        }
    }

    private Object[] cells(long row) {
        if (!isAttached(row)) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        return rows.get((int) row);
    }

    public Object get(long column, long row) {
        return cells(row)[(int) column];
    }

    /**
     * Only a null in a required column is refused, by the checked and Unchecked setters alike. The
     * value's type is not matched against the column. A primary-key value that another row already
     * holds is stored again, where Realm's checked setString and setLong throw
     * RealmPrimaryKeyConstraintException.
     */
    public void set(long column, long row, Object value) {
        checkWritable();
        OsObjectSchemaInfo.Property p = schema.getProperties().get((int) column);
        if (value == null && p.required) {
            throw new IllegalArgumentException("Trying to set non-nullable field '" + p.name + "' to null.");
        }
        cells(row)[(int) column] = value;
    }

    @SuppressWarnings("unchecked")
    public List<Object> getList(long column, long row) {
        return (List<Object>) cells(row)[(int) column];
    }

    /** Writes a snapshot of every row; restore gives them back (a cancelled transaction). */
    public List<Object[]> snapshot() {
        List<Object[]> copy = new ArrayList<>(rows.size());
        for (Object[] r : rows) {
            if (r == null) {
                copy.add(null);
                continue;
            }
            Object[] c = r.clone();
            for (int i = 0; i < c.length; i++) {
                if (c[i] instanceof List) {
                    c[i] = new ArrayList<>((List<?>) c[i]);
                }
            }
            copy.add(c);
        }
        return copy;
    }

    public void restore(List<Object[]> snapshot) {
        for (int i = 0; i < snapshot.size(); i++) {
            Object[] saved = snapshot.get(i);
            if (i < rows.size()) {
                if (rows.get(i) != null && saved != null) {
                    System.arraycopy(saved, 0, rows.get(i), 0, saved.length);
                } else {
                    rows.set(i, saved);
                }
            } else {
                rows.add(saved);
            }
        }
        while (rows.size() > snapshot.size()) {
            rows.remove(rows.size() - 1);
        }
    }

    public Row getUncheckedRow(long row) {
        // This throws IllegalStateException for a deleted or out-of-range row. Realm's
        // getUncheckedRow makes no such check and leaves it to getCheckedRow.
        cells(row);
        return new Row(this, row);
    }

    // Writes by column and row; the last flag (a default value while the object is being built) changes nothing here.

    public void setNull(long column, long row, boolean isDefault) {
        set(column, row, null);
    }

    public void setNullUnchecked(long column, long row, boolean isDefault) {
        set(column, row, null);
    }

    public void setString(long column, long row, String value, boolean isDefault) {
        set(column, row, value);
    }

    public void setStringUnchecked(long column, long row, String value, boolean isDefault) {
        set(column, row, value);
    }

    public void setLong(long column, long row, long value, boolean isDefault) {
        set(column, row, value);
    }

    public void setLongUnchecked(long column, long row, long value, boolean isDefault) {
        set(column, row, value);
    }

    public void setBoolean(long column, long row, boolean value, boolean isDefault) {
        set(column, row, value);
    }

    public void setBooleanUnchecked(long column, long row, boolean value, boolean isDefault) {
        set(column, row, value);
    }

    public void setDate(long column, long row, Date value, boolean isDefault) {
        set(column, row, value == null ? null : new Date(value.getTime()));
    }

    public void setDouble(long column, long row, double value, boolean isDefault) {
        set(column, row, value);
    }

    public void setFloat(long column, long row, float value, boolean isDefault) {
        set(column, row, value);
    }

    public void setLink(long column, long row, long targetRow, boolean isDefault) {
        set(column, row, targetRow);
    }

    // Look-ups of the first row by a column's value; -1 when none.

    private long findFirst(long column, Object value) {
        for (int i = 0; i < rows.size(); i++) {
            Object[] r = rows.get(i);
            if (r != null && (value == null ? r[(int) column] == null : value.equals(r[(int) column]))) {
                return i;
            }
        }
        return -1;
    }

    public long findFirstString(long column, String value) {
        return findFirst(column, value);
    }

    public long findFirstLong(long column, long value) {
        return findFirst(column, value);
    }

    public long findFirstNull(long column) {
        return findFirst(column, null);
    }
}
