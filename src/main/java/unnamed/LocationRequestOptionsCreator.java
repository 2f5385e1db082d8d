/*
 * Rebuilds LocationRequestOptions from a SafeParcel stream, reading fields by id in any order and
 * skipping unknown ids.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationRequestOptionsCreator implements Parcelable.Creator<LocationRequestOptions> {
    @Override
    public final LocationRequestOptions createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These starting values match the no-argument constructor, so a field missing from the
        // parcel keeps its default.
        boolean enabled = true;
        float smallestDisplacement = 0.0F;
        long intervalMillis = 50L;
        // This literal is Long.MAX_VALUE, the "no expiration" sentinel.
        long expirationTime = 9223372036854775807L;
        int numUpdates = Integer.MAX_VALUE;

        // Reads headers until the position given by the object header; each case consumes exactly
        // its own field.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    intervalMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    smallestDisplacement = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 4:
                    expirationTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    numUpdates = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped, so a parcel with extra fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Checks that reading stopped exactly at the object's end, so a field that over-reads or
        // under-reads is caught here.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationRequestOptions(enabled, intervalMillis, smallestDisplacement, expirationTime, numUpdates);
    }

    @Override
    public final LocationRequestOptions[] newArray(int size) {
        return new LocationRequestOptions[size];
    }
}
