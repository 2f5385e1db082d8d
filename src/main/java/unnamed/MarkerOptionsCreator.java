/*
 * Turns a safe-parcel object into a MarkerOptions. Each recognised field id is read into a local
 * that starts at the marker default, and unknown ids are skipped. After the end check, the locals
 * go through the MarkerOptions setters in one chain. The icon is the only value applied
 * conditionally.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Rebuilds the served MarkerOptions (cdu) from a parcel, matching each field by its id, 2 to 15.
 */
public final class MarkerOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // End position of the object in the parcel; reading stops there, and ensureAtEnd checks
        // that it was reached exactly.
        int b = SafeParcelReader.validateObjectHeader(parcel);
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
        // Defaults for absent fields: infoWindowAnchor gets (0.5, 0.0) and alpha gets 1.0, while
        // every other float is 0 and every flag is false.
        float f4 = 0.5f;
        float f5 = 0.0f;
        float f6 = 1.0f;
        float f7 = 0.0f;
        while (parcel.dataPosition() < b) {
            int a = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(a)) {
                case 2:
                    latLng = SafeParcelReader.createParcelable(parcel, a, LatLng.CREATOR);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, a);
                    break;
                case 4:
                    str2 = SafeParcelReader.createString(parcel, a);
                    break;
                case 5:
                    // Kept as a raw binder here; it becomes a BitmapDescriptor only after all
                    // fields are read.
                    iBinder = SafeParcelReader.readIBinder(parcel, a);
                    break;
                case 6:
                    // Fields 6 and 7 are the two anchor coordinates; for example, 0.5 and 1.0 give
                    // anchor(0.5f, 1.0f).
                    f = SafeParcelReader.readFloat(parcel, a);
                    break;
                case 7:
                    f2 = SafeParcelReader.readFloat(parcel, a);
                    break;
                case 8:
                    z = SafeParcelReader.readBoolean(parcel, a);
                    break;
                case 9:
                    z2 = SafeParcelReader.readBoolean(parcel, a);
                    break;
                case 10:
                    z3 = SafeParcelReader.readBoolean(parcel, a);
                    break;
                case 11:
                    f3 = SafeParcelReader.readFloat(parcel, a);
                    break;
                // Fields 12 and 13 feed infoWindowAnchor, in that order.
                case 12:
                    f4 = SafeParcelReader.readFloat(parcel, a);
                    break;
                case 13:
                    f5 = SafeParcelReader.readFloat(parcel, a);
                    break;
                case 14:
                    f6 = SafeParcelReader.readFloat(parcel, a);
                    break;
                case 15:
                    f7 = SafeParcelReader.readFloat(parcel, a);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, a);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, b);
        // The served class keeps its constructor from the parcel to itself: the values go in through
        // its public setters; the icon binder is the wrapped bitmap descriptor.
        MarkerOptions options = new MarkerOptions().position(latLng).title(str).snippet(str2).anchor(f, f2)
                .draggable(z).visible(z2).flat(z3).rotation(f3).infoWindowAnchor(f4, f5).alpha(f6).zIndex(f7);
        // A missing field 5 leaves the icon unset rather than passing a null descriptor; otherwise
        // the binder goes through IObjectWrapper.Stub.asInterface and is wrapped.
        if (iBinder != null) {
            options.icon(new BitmapDescriptor(IObjectWrapper.Stub.asInterface(iBinder)));
        }
        return options;
    }

    @Override
    public final Object[] newArray(int i) {
        return new MarkerOptions[i];
    }
}
