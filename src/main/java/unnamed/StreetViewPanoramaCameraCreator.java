/*
 * Reads a StreetViewPanoramaCamera from a safe-parcel object. Float fields 2, 3 and 4 become the
 * three constructor arguments in that order; a missing field stays 0.0f, and unknown ids are
 * skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public final class StreetViewPanoramaCameraCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        float f = 0.0f;
        int b = SafeParcelReader.validateObjectHeader(parcel);
        float f2 = 0.0f;
        float f3 = 0.0f;
        // The loop stops at the end position from validateObjectHeader, and ensureAtEnd then
        // checks that the reads landed on it exactly.
        while (parcel.dataPosition() < b) {
            int a = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(a)) {
                case 2:
                    f3 = SafeParcelReader.readFloat(parcel, a);
                    break;
                case 3:
                    f2 = SafeParcelReader.readFloat(parcel, a);
                    break;
                case 4:
                    f = SafeParcelReader.readFloat(parcel, a);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, a);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, b);
        // Example: a parcel with only field 3, set to 10.0, gives new
        // StreetViewPanoramaCamera(0.0f, 10.0f, 0.0f).
        return new StreetViewPanoramaCamera(f3, f2, f);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StreetViewPanoramaCamera[i];
    }
}
