/*
 * Rebuilds a DataHolder from a parcel in the safe-parcel layout. A header gives the object's end
 * position, and a loop then reads tagged fields until that position, keeping the column names,
 * cursor windows, status code and metadata bundle. Unknown field ids are skipped rather than
 * rejected, so extra fields do not break reading.
 */
package unnamed;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DataHolderCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int version = 0;
        Bundle bundle = null;
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        CursorWindow[] windows = null;
        String[] columns = null;
        int statusCode = 0;
        // Field ids: 1 is the column names, 2 the cursor windows, 3 the status code, 4 the
        // metadata bundle and 1000 the version. Any field that is absent keeps its initial null or
        // zero.
        while (parcel.dataPosition() < validateObjectHeader) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    columns = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 2:
                    windows = SafeParcelReader.createTypedArray(parcel, header, CursorWindow.CREATOR);
                    break;
                case 3:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 1000:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the read position does not land exactly on the end taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // The served class keeps its version itself: its public constructor takes the rest.
        DataHolder dataHolder = new DataHolder(columns, windows, statusCode, bundle);
        dataHolder.zaca();
        return dataHolder;
    }

    @Override
    public Object[] newArray(int size) {
        // The array is typed as DataHolder so that parcel array reads get the right element type.
        return new DataHolder[size];
    }
}
