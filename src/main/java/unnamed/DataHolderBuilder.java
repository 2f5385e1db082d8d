/*
 * Hands the column names to the DataHolder.a constructor with two null arguments.
 */
package unnamed;

import com.google.android.gms.common.data.DataHolder;

public final class DataHolderBuilder extends DataHolder.a {
    public DataHolderBuilder(String[] columns, String uniqueColumn) {
        super(columns, null, null);
    }
}
