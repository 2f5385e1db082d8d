package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

/**
 * Rebuilds a cdu from a parcel, matching each field by its id. Ids 2 to 15 map in order onto the
 * cdu constructor arguments.
 */
public final class MarkerOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int b = SafeParcelReader.b(parcel);
        LatLng latLng = null;
        String str = null;
        String str2 = null;
        IBinder iBinder = null;
        float f = 0.0f;
        float f2 = 0.0f;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        float f3 = 0.0f;
        // Fields absent from the parcel keep these defaults. A parcel missing ids 12 and 14 yields
        // 0.5 and 1.0 for them, not zero.
        float f4 = 0.5f;
        float f5 = 0.0f;
        float f6 = 1.0f;
        float f7 = 0.0f;
        // If an id appears twice, the later value overwrites the earlier one.
        while (parcel.dataPosition() < b) {
            int a = SafeParcelReader.a(parcel);
            switch (SafeParcelReader.a(a)) {
                case 2:
                    latLng = SafeParcelReader.a(parcel, a, LatLng.CREATOR);
                    break;
                case 3:
                    str = SafeParcelReader.k(parcel, a);
                    break;
                case 4:
                    str2 = SafeParcelReader.k(parcel, a);
                    break;
                case 5:
                    iBinder = SafeParcelReader.l(parcel, a);
                    break;
                case 6:
                    f = SafeParcelReader.h(parcel, a);
                    break;
                case 7:
                    f2 = SafeParcelReader.h(parcel, a);
                    break;
                case 8:
                    z = SafeParcelReader.c(parcel, a);
                    break;
                case 9:
                    z2 = SafeParcelReader.c(parcel, a);
                    break;
                case 10:
                    z3 = SafeParcelReader.c(parcel, a);
                    break;
                case 11:
                    f3 = SafeParcelReader.h(parcel, a);
                    break;
                case 12:
                    f4 = SafeParcelReader.h(parcel, a);
                    break;
                case 13:
                    f5 = SafeParcelReader.h(parcel, a);
                    break;
                case 14:
                    f6 = SafeParcelReader.h(parcel, a);
                    break;
                case 15:
                    f7 = SafeParcelReader.h(parcel, a);
                    break;
                // Ids outside 2 to 15 fall through here and are not kept.
                default:
                    SafeParcelReader.b(parcel, a);
                    break;
            }
        }
        SafeParcelReader.t(parcel, b);
        return new cdu(latLng, str, str2, iBinder, f, f2, z, z2, z3, f3, f4, f5, f6, f7);
    }

    @Override
    public final Object[] newArray(int i) {
        return new cdu[i];
    }
}
