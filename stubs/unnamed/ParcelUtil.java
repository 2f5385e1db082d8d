// Stand-in for the parcel helper of Google Play services' AIDL interfaces, flattened into package
// unnamed under this name: a parcelable argument written with a presence flag, so null survives.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelUtil {
    private ParcelUtil() {
    }

    static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
