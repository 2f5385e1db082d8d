package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.Table;

import java.util.Date;

/**
 * Stand-in for Realm's row (io.realm.internal.Row, flattened here; the engine is native and not
 * served): one row of a table, read and written by column index.
 */
public class Row {
    private final Table table;
    private final long index;

    public Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    public boolean isAttached() {
        return table.isAttached(index);
    }

    public boolean isNull(long column) {
        return table.get(column, index) == null;
    }

    public String getString(long column) {
        return (String) table.get(column, index);
    }

    public long getLong(long column) {
        Object v = table.get(column, index);
        return v == null ? 0 : ((Number) v).longValue();
    }

    public boolean getBoolean(long column) {
        return Boolean.TRUE.equals(table.get(column, index));
    }

    public double getDouble(long column) {
        Object v = table.get(column, index);
        return v == null ? 0 : ((Number) v).doubleValue();
    }

    public float getFloat(long column) {
        return (float) getDouble(column);
    }

    public Date getDate(long column) {
        Date v = (Date) table.get(column, index);
        return v == null ? null : new Date(v.getTime());
    }

    public void setNull(long column) {
        if (table.getColumnType(column) == RealmFieldType.OBJECT) {
            nullifyLink(column);
        } else {
            table.set(column, index, null);
        }
    }

    public void setString(long column, String value) {
        table.set(column, index, value);
    }

    public void setLong(long column, long value) {
        table.set(column, index, value);
    }

    public void setBoolean(long column, boolean value) {
        table.set(column, index, value);
    }

    public void setDouble(long column, double value) {
        table.set(column, index, value);
    }

    public void setFloat(long column, float value) {
        table.set(column, index, value);
    }

    public void setDate(long column, Date value) {
        table.setDate(column, index, value, false);
    }

    public boolean isNullLink(long column) {
        return table.get(column, index) == null;
    }

    public long getLink(long column) {
        Object v = table.get(column, index);
        return v == null ? -1 : (Long) v;
    }

    public void setLink(long column, long targetRow) {
        table.set(column, index, targetRow);
    }

    public void nullifyLink(long column) {
        table.set(column, index, null);
    }

    public OsList getModelList(long column) {
        return new OsList(this, column);
    }
}
