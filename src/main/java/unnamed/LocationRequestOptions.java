/*
 * Parcelable value type for location request settings, written in SafeParcel form with field ids 1
 * to 5 and read back by LocationRequestOptionsCreator. Long.MAX_VALUE for expirationTime and
 * Integer.MAX_VALUE for numUpdates act as "no limit": toString omits them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.SystemClock;

import app.strings.NativeBridge;

public final class LocationRequestOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LocationRequestOptions> CREATOR = new LocationRequestOptionsCreator();
    /**
     * The equals check below compares all five fields.
     */
    private boolean enabled;
    private long intervalMillis;
    private float smallestDisplacement;
    private long expirationTime;
    private int numUpdates;

    public LocationRequestOptions() {
        // Defaults are enabled, interval 50, zero displacement, and both limits at their maximum,
        // the same values the creator uses for missing fields.
        this(true, 50L, 0.0F, Long.MAX_VALUE, Integer.MAX_VALUE);
    }

    LocationRequestOptions(boolean enabled, long intervalMillis, float smallestDisplacement, long expirationTime, int numUpdates) {
        this.enabled = enabled;
        this.intervalMillis = intervalMillis;
        this.smallestDisplacement = smallestDisplacement;
        this.expirationTime = expirationTime;
        this.numUpdates = numUpdates;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LocationRequestOptions)) {
            return false;
        } else {
            LocationRequestOptions other = (LocationRequestOptions) o;
            // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==, so equal
            // objects also give equal hash codes.
            if (this.enabled == other.enabled && this.intervalMillis == other.intervalMillis && Float.compare(this.smallestDisplacement, other.smallestDisplacement) == 0 && this.expirationTime == other.expirationTime && this.numUpdates == other.numUpdates) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same five fields as equals.
        return Objects.hashAll(this.enabled, this.intervalMillis, this.smallestDisplacement, this.expirationTime, this.numUpdates);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(NativeBridge.lookup(18177)).append(this.enabled);
        builder.append(NativeBridge.lookup(18178)).append(this.intervalMillis);
        builder.append(NativeBridge.lookup(18179)).append(this.smallestDisplacement);
        // Past expiry the remaining time is negative: expirationTime 5000 with elapsedRealtime
        // 7000 prints -2000.
        if (this.expirationTime != Long.MAX_VALUE) {
            // Time left until expiration, relative to the boot clock
            long remaining = this.expirationTime - SystemClock.elapsedRealtime();
            builder.append(NativeBridge.lookup(18180));
            builder.append(remaining).append(NativeBridge.lookup(18181));
        }

        // Integer.MAX_VALUE means no update limit and is left out of the text.
        if (this.numUpdates != Integer.MAX_VALUE) {
            builder.append(NativeBridge.lookup(18182)).append(this.numUpdates);
        }

        builder.append(']');
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header is opened first and closed last, so the reader can find where this object
        // ends.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
        SafeParcelWriter.writeLong(parcel, 2, this.intervalMillis);
        SafeParcelWriter.writeFloat(parcel, 3, this.smallestDisplacement);
        SafeParcelWriter.writeLong(parcel, 4, this.expirationTime);
        // Ids 1 to 5 must match the cases in LocationRequestOptionsCreator; a new field needs a
        // new id on both sides.
        SafeParcelWriter.writeInt(parcel, 5, this.numUpdates);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
