/*
 * Reads a safe-parcel object into StreetViewPanoramaOptions. Each field id is read into a local
 * and unknown ids are skipped; after the end check, the locals go through the public setters.
 * Camera, panorama id and the position triple of LatLng, Integer and source are always passed,
 * even when null. The five byte flags are then applied unless they hold -1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewSource;

/**
 * Rebuilds StreetViewPanoramaOptions from a parcel, field ids 2 through 11.
 */
public final class StreetViewPanoramaOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int b = SafeParcelReader.validateObjectHeader(parcel);
        StreetViewPanoramaCamera streetViewPanoramaCamera = null;
        String str = null;
        LatLng latLng = null;
        // An Integer object, so an absent field 5 stays null rather than 0 when it is passed to
        // position.
        Integer num = null;
        // The flag bytes start at 0, not -1, so a flag absent from the parcel passes the -1 check
        // and its setter receives false.
        byte b2 = 0;
        byte b3 = 0;
        byte b4 = 0;
        byte b5 = 0;
        byte b6 = 0;
        StreetViewSource source = null;
        while (parcel.dataPosition() < b) {
            int a = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(a)) {
                case 2:
                    streetViewPanoramaCamera = SafeParcelReader.createParcelable(parcel, a, StreetViewPanoramaCamera.CREATOR);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, a);
                    break;
                case 4:
                    latLng = SafeParcelReader.createParcelable(parcel, a, LatLng.CREATOR);
                    break;
                case 5:
                    num = SafeParcelReader.readIntegerObject(parcel, a);
                    break;
                case 6:
                    b2 = SafeParcelReader.readByte(parcel, a);
                    break;
                case 7:
                    b3 = SafeParcelReader.readByte(parcel, a);
                    break;
                case 8:
                    b4 = SafeParcelReader.readByte(parcel, a);
                    break;
                case 9:
                    b5 = SafeParcelReader.readByte(parcel, a);
                    break;
                case 10:
                    b6 = SafeParcelReader.readByte(parcel, a);
                    break;
                case 11:
                    // Field 11 is read with StreetViewSource.CREATOR and stays null when absent.
                    source = SafeParcelReader.createParcelable(parcel, a, StreetViewSource.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, a);
                    break;
            }
        }
        // Throws if reading did not finish exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, b);
        // The served class keeps its constructor from the parcel to itself: the values go in through
        // its public setters; a flag byte is true when 1, false when 0, unset when -1.
        StreetViewPanoramaOptions options = new StreetViewPanoramaOptions().panoramaCamera(streetViewPanoramaCamera)
                .panoramaId(str).position(latLng, num, source);
        // Example: with no field 6, b2 stays 0 and userNavigationEnabled(false) is called; a byte
        // of 1 gives true, and any other value except -1 gives false.
        if (b2 != -1) options.userNavigationEnabled(b2 == 1);
        if (b3 != -1) options.zoomGesturesEnabled(b3 == 1);
        if (b4 != -1) options.panningGesturesEnabled(b4 == 1);
        if (b5 != -1) options.streetNamesEnabled(b5 == 1);
        if (b6 != -1) options.useViewLifecycleInFragment(b6 == 1);
        return options;
    }

    @Override
    public final Object[] newArray(int i) {
        return new StreetViewPanoramaOptions[i];
    }
}
