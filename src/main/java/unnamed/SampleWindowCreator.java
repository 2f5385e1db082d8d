/*
 * Rebuilds SampleWindow from a SafeParcel stream, reading fields by id in any order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SampleWindowCreator implements Parcelable.Creator<SampleWindow> {
    @Override
    public final SampleWindow createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Missing fields fall back to 1 for both counts and -1 for both times.
        int primaryCount = 1;
        long endMillis = -1L;
        int secondaryCount = 1;
        long startMillis = -1L;

        // Loops until the object's end; each case consumes one field, and unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    primaryCount = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    secondaryCount = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    startMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    endMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Checks that the read stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SampleWindow(primaryCount, secondaryCount, startMillis, endMillis);
    }

    @Override
    public final SampleWindow[] newArray(int size) {
        return new SampleWindow[size];
    }
}
