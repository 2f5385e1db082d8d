package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

/**
 * Rebuilds StreetViewPanoramaOptions from a parcel. Arguments follow id order, 2 through 11.
 */
public final class StreetViewPanoramaOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int b = SafeParcelReader.b(parcel);
        StreetViewPanoramaCamera streetViewPanoramaCamera = null;
        String str = null;
        LatLng latLng = null;
        // Stays null, not 0, when id 5 is absent.
        Integer num = null;
        // Unlike in GoogleMapOptionsCreator, these byte fields default to 0, so an absent id
        // arrives as 0, not -1.
        byte b2 = 0;
        byte b3 = 0;
        byte b4 = 0;
        byte b5 = 0;
        byte b6 = 0;
        cdw source = null;
        while (parcel.dataPosition() < b) {
            int a = SafeParcelReader.a(parcel);
            switch (SafeParcelReader.a(a)) {
                case 2:
                    streetViewPanoramaCamera = SafeParcelReader.a(parcel, a, StreetViewPanoramaCamera.CREATOR);
                    break;
                case 3:
                    str = SafeParcelReader.k(parcel, a);
                    break;
                case 4:
                    latLng = SafeParcelReader.a(parcel, a, LatLng.CREATOR);
                    break;
                case 5:
                    num = SafeParcelReader.f(parcel, a);
                    break;
                case 6:
                    b2 = SafeParcelReader.d(parcel, a);
                    break;
                case 7:
                    b3 = SafeParcelReader.d(parcel, a);
                    break;
                case 8:
                    b4 = SafeParcelReader.d(parcel, a);
                    break;
                case 9:
                    b5 = SafeParcelReader.d(parcel, a);
                    break;
                case 10:
                    b6 = SafeParcelReader.d(parcel, a);
                    break;
                case 11:
                    source = SafeParcelReader.a(parcel, a, cdw.CREATOR);
                    break;
                // Unknown ids land here and are not kept. A repeated id overwrites the earlier
                // value.
                default:
                    SafeParcelReader.b(parcel, a);
                    break;
            }
        }
        SafeParcelReader.t(parcel, b);
        return new StreetViewPanoramaOptions(streetViewPanoramaCamera, str, latLng, num, b2, b3, b4, b5, b6, source);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StreetViewPanoramaOptions[i];
    }
}
