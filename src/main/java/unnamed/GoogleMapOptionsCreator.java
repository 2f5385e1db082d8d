package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Rebuilds GoogleMapOptions from a parcel. Arguments are passed in id order, 2 through 18.
 */
public final class GoogleMapOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int b = SafeParcelReader.b(parcel);
        CameraPosition cameraPosition = null;
        LatLngBounds latLngBounds = null;
        // The byte fields start at -1 rather than 0, so an id absent from the parcel reaches the
        // constructor as -1.
        byte b2 = -1;
        byte b3 = -1;
        // Stays 0 when id 4 is absent.
        int i = 0;
        // These stay null, not 0.0, when ids 16 or 17 are absent.
        Float f = null;
        Float f2 = null;
        byte b4 = -1;
        byte b5 = -1;
        byte b6 = -1;
        byte b7 = -1;
        byte b8 = -1;
        byte b9 = -1;
        byte b10 = -1;
        byte b11 = -1;
        byte b12 = -1;
        while (parcel.dataPosition() < b) {
            int a = SafeParcelReader.a(parcel);
            switch (SafeParcelReader.a(a)) {
                case 2:
                    b2 = SafeParcelReader.d(parcel, a);
                    break;
                case 3:
                    b3 = SafeParcelReader.d(parcel, a);
                    break;
                case 4:
                    i = SafeParcelReader.e(parcel, a);
                    break;
                case 5:
                    cameraPosition = SafeParcelReader.a(parcel, a, CameraPosition.CREATOR);
                    break;
                case 6:
                    b4 = SafeParcelReader.d(parcel, a);
                    break;
                case 7:
                    b5 = SafeParcelReader.d(parcel, a);
                    break;
                case 8:
                    b6 = SafeParcelReader.d(parcel, a);
                    break;
                case 9:
                    b7 = SafeParcelReader.d(parcel, a);
                    break;
                case 10:
                    b8 = SafeParcelReader.d(parcel, a);
                    break;
                case 11:
                    b9 = SafeParcelReader.d(parcel, a);
                    break;
                case 12:
                    b10 = SafeParcelReader.d(parcel, a);
                    break;
                // Id 13 has no case of its own, so it falls to the default branch and is not kept.
                case 14:
                    b11 = SafeParcelReader.d(parcel, a);
                    break;
                case 15:
                    b12 = SafeParcelReader.d(parcel, a);
                    break;
                case 16:
                    f = SafeParcelReader.i(parcel, a);
                    break;
                case 17:
                    f2 = SafeParcelReader.i(parcel, a);
                    break;
                case 18:
                    latLngBounds = SafeParcelReader.a(parcel, a, LatLngBounds.CREATOR);
                    break;
                // Unknown ids are not kept, and a repeated id keeps its last value.
                default:
                    SafeParcelReader.b(parcel, a);
                    break;
            }
        }
        SafeParcelReader.t(parcel, b);
        return new GoogleMapOptions(b2, b3, i, cameraPosition, b4, b5, b6, b7, b8, b9, b10, b11, b12, f, f2, latLngBounds);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GoogleMapOptions[i];
    }
}
