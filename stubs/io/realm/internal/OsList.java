package io.realm.internal;

import java.util.List;

import unnamed.Row;

/**
 * Stand-in for Realm's list (the engine is native and not served): the row indexes (or the
 * strings) held in one LIST cell of a row.
 */
public class OsList {
    private final Table table;
    private final long column;
    private final long row;

    public OsList(Row row, long column) {
        this.table = row.getTable();
        this.column = column;
        this.row = row.getIndex();
    }

    private List<Object> cells() {
        return table.getList(column, row);
    }

    /** The number of elements. */
    public long size() {
        return cells().size();
    }

    /** The target row index at a position. */
    public long getTargetRowIndex(long position) {
        return (Long) cells().get((int) position);
    }

    /** The value at a position of a list of values. */
    public Object getValue(long position) {
        return cells().get((int) position);
    }

    public void addString(String value) {
        table.checkWritable();
        cells().add(value);
    }

    public void insertString(long position, String value) {
        table.checkWritable();
        cells().add((int) position, value);
    }

    public void setString(long position, String value) {
        table.checkWritable();
        cells().set((int) position, value);
    }

    /** Appends a target row index. */
    public void addRow(long targetRow) {
        table.checkWritable();
        cells().add(targetRow);
    }

    /** Replaces the target row index at a position. */
    public void setRow(long position, long targetRow) {
        table.checkWritable();
        cells().set((int) position, targetRow);
    }

    /** Removes every element. */
    public void removeAll() {
        table.checkWritable();
        cells().clear();
    }
}
