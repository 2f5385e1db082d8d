/*
 * Rebuilds a FloatPair from a safe-parcel object. Field 2 becomes the first constructor argument
 * and field 3 the second; a missing field stays 0.0f, and unknown ids are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FloatPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int b = SafeParcelReader.validateObjectHeader(parcel);
        float f = 0.0f;
        float f2 = 0.0f;
        // validateObjectHeader returned the object's end position, so the loop reads headers until
        // the parcel reaches it.
        while (parcel.dataPosition() < b) {
            int a = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(a)) {
                case 2:
                    f2 = SafeParcelReader.readFloat(parcel, a);
                    break;
                case 3:
                    f = SafeParcelReader.readFloat(parcel, a);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, a);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, b);
        // Example: a parcel with only field 3, set to 4.5, yields FloatPair(0.0f, 4.5f).
        return new FloatPair(f2, f);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FloatPair[i];
    }
}
