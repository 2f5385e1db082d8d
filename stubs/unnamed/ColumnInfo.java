package unnamed;

import io.realm.internal.OsObjectSchemaInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Realm's column index map (io.realm.internal.ColumnInfo, flattened here; the engine
 * is not served). A proxy's column info resolves its columns in the order the proxy declared them;
 * the field and column names it passes come through the hidden-string stand-in (whose tokens for
 * one text under two ids differ), so a name the schema does not hold takes the next declared column.
 */
public abstract class ColumnInfo {
    private final Map<String, Long> indexByName = new HashMap<>();
    private final int columnCount;
    private int resolved;

    protected ColumnInfo(int columnCount) {
        this.columnCount = columnCount;
    }

    protected final long addColumnDetails(String fieldName, String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        long index = objectSchemaInfo.getColumnIndex(columnName);
        // A column name that the schema lacks takes the next declared column here. Realm's
        // ColumnInfo fails instead when the schema holds no property of that name.
        if (index < 0) {
            index = resolved;
        }
        if (index >= objectSchemaInfo.getProperties().size() || resolved >= columnCount) {
            throw new IllegalStateException("Column " + columnName + " is not in the schema of " + objectSchemaInfo.getClassName());
        }
        resolved++;
        indexByName.put(fieldName, index);
        indexByName.put(columnName, index);
        return index;
    }

    protected final long getColumnIndex(String fieldName, String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        return addColumnDetails(fieldName, columnName, objectSchemaInfo);
    }

    protected final long getValidColumnIndex(String fieldName, String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        return addColumnDetails(fieldName, columnName, objectSchemaInfo);
    }

    /** The column of a field name, or -1: what queries resolve their field names against. */
    public long getColumnIndex(String fieldName) {
        Long index = indexByName.get(fieldName);
        return index == null ? -1 : index;
    }

    // Copying one column info into another (a schema refresh); each proxy overrides one of these names.
    protected void copy(ColumnInfo src, ColumnInfo dst) {
    }

    /**
     * Both copy methods have an empty body here. In Realm, copy is abstract, so each proxy's
     * column info must supply it.
     */
    protected void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
    }
}
