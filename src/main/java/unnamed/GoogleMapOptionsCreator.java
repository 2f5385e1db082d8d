/*
 * Reads a safe-parcel object into a GoogleMapOptions. The loop collects each field into a local by
 * its id and skips ids it does not know; after the end check, the locals go through the public
 * setters. Map type, camera and camera-target bounds are always applied, even when absent. The
 * eleven byte flags and the two Float zoom preferences are applied only when their field was
 * present.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Rebuilds GoogleMapOptions from a parcel, field ids 2 through 18.
 */
public final class GoogleMapOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is this object's end position in the parcel, not a length; both the
        // loop and ensureAtEnd compare against it.
        int b = SafeParcelReader.validateObjectHeader(parcel);
        CameraPosition cameraPosition = null;
        LatLngBounds latLngBounds = null;
        // The byte fields start at -1 rather than 0, so an id absent from the parcel stays -1.
        byte b2 = -1;
        byte b3 = -1;
        // Map type stays 0 when field 4 is absent, and mapType(0) is still called.
        int i = 0;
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
            // The header packs the field id and its size; the reader uses it to pick the case and
            // to know how far each read advances.
            int a = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(a)) {
                case 2:
                    b2 = SafeParcelReader.readByte(parcel, a);
                    break;
                case 3:
                    b3 = SafeParcelReader.readByte(parcel, a);
                    break;
                case 4:
                    i = SafeParcelReader.readInt(parcel, a);
                    break;
                case 5:
                    cameraPosition = SafeParcelReader.createParcelable(parcel, a, CameraPosition.CREATOR);
                    break;
                case 6:
                    b4 = SafeParcelReader.readByte(parcel, a);
                    break;
                case 7:
                    b5 = SafeParcelReader.readByte(parcel, a);
                    break;
                case 8:
                    b6 = SafeParcelReader.readByte(parcel, a);
                    break;
                case 9:
                    b7 = SafeParcelReader.readByte(parcel, a);
                    break;
                case 10:
                    b8 = SafeParcelReader.readByte(parcel, a);
                    break;
                case 11:
                    b9 = SafeParcelReader.readByte(parcel, a);
                    break;
                case 12:
                    b10 = SafeParcelReader.readByte(parcel, a);
                    break;
                // No case handles id 13, so such a field falls to the default branch and is
                // skipped.
                case 14:
                    b11 = SafeParcelReader.readByte(parcel, a);
                    break;
                case 15:
                    b12 = SafeParcelReader.readByte(parcel, a);
                    break;
                case 16:
                    // readFloatObject returns a Float, so an absent field stays null and its
                    // setter below is skipped.
                    f = SafeParcelReader.readFloatObject(parcel, a);
                    break;
                case 17:
                    f2 = SafeParcelReader.readFloatObject(parcel, a);
                    break;
                case 18:
                    latLngBounds = SafeParcelReader.createParcelable(parcel, a, LatLngBounds.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, a);
                    break;
            }
        }
        // Throws if the reads did not end exactly at the object's end position, for example when a
        // field's size disagrees with what was read.
        SafeParcelReader.ensureAtEnd(parcel, b);
        // The served class keeps its constructor from the parcel to itself: the values go in through
        // its public setters, and a flag read as -1 (absent) stays unset.
        GoogleMapOptions options = new GoogleMapOptions().mapType(i).camera(cameraPosition)
                .latLngBoundsForCameraTarget(latLngBounds);
        // Any present value other than 1 becomes false: 0 and 2 both call zOrderOnTop(false), and
        // only -1 leaves the setting untouched.
        if (b2 != -1) options.zOrderOnTop(b2 == 1);
        if (b3 != -1) options.useViewLifecycleInFragment(b3 == 1);
        if (b4 != -1) options.zoomControlsEnabled(b4 == 1);
        if (b5 != -1) options.compassEnabled(b5 == 1);
        if (b6 != -1) options.scrollGesturesEnabled(b6 == 1);
        if (b7 != -1) options.zoomGesturesEnabled(b7 == 1);
        if (b8 != -1) options.tiltGesturesEnabled(b8 == 1);
        if (b9 != -1) options.rotateGesturesEnabled(b9 == 1);
        if (b10 != -1) options.liteMode(b10 == 1);
        if (b11 != -1) options.mapToolbarEnabled(b11 == 1);
        if (b12 != -1) options.ambientEnabled(b12 == 1);
        if (f != null) options.minZoomPreference(f);
        if (f2 != null) options.maxZoomPreference(f2);
        return options;
    }

    @Override
    public final Object[] newArray(int i) {
        return new GoogleMapOptions[i];
    }
}
