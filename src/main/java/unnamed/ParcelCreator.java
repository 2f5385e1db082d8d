/*
 * Parcelable.Creator that rebuilds ServiceParam objects through their Parcel constructor and
 * allocates ServiceParam arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator implements Parcelable.Creator {
    @Override
    @Deprecated
    public final Object createFromParcel(Parcel parcel) {
        return new ServiceParam(parcel);
    }

    @Override
    @Deprecated
    public final Object[] newArray(int size) {
        return new ServiceParam[size];
    }
}
